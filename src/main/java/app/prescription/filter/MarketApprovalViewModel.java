/*
 * Builds the choices for a market-approval filter screen and passes the user's pick to observers.
 * The constructor fills a fixed status list of ALL, PENDING, APPROVED and REJECTED, and derives
 * its name and display-text lists from it through ApprovalStatus. It also copies part of the
 * stored user's market-level hierarchy, starting from the user's own rank. It exposes the
 * RouteHeader list that PrescriptionTypeRepository observes. setMarketLevel pushes a chosen
 * PrescriptionSummaryFilter into a SingleLiveEvent, and observers receive it as plain LiveData.
 */
package app.prescription.filter;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.distribution.RouteHeader;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.UserDTO;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.util.UserPrefs;

import app.repository.PrescriptionTypeRepository;

import enums.ApprovalStatus;

import app.model2.PrescriptionSummaryFilter;

public class MarketApprovalViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * Only setMarketLevel writes this event. getMarketLevelsLiveData hands it out typed as
     * LiveData, so observers can read it but cannot set it.
     */
    private SingleLiveEvent<PrescriptionSummaryFilter> marketLevelsLiveData;

    private List<ApprovalStatus> statusFilters;
    private List<String> statusNames;
    private List<String> statusDisplayNames;

    private List<MarketLevelDTO> marketLevelHierarchy;

    private LiveData<List<RouteHeader>> marketListLiveData;

    public MarketApprovalViewModel(Application application) {
        super(application);

        marketLevelsLiveData = new SingleLiveEvent<>();

        // This order is the order of the two string lists derived below, so the same index refers
        // to the same status in all three lists.
        statusFilters = new ArrayList<>();
        statusFilters.add(ApprovalStatus.ALL);
        statusFilters.add(ApprovalStatus.PENDING);
        statusFilters.add(ApprovalStatus.APPROVED);
        statusFilters.add(ApprovalStatus.REJECTED);

        statusNames = ApprovalStatus.getNameList(statusFilters);
        statusDisplayNames = ApprovalStatus.getDisplayList(statusFilters);

        // -1 means no rank could be read from the user's role. The copy loop below tests rank !=
        // -1, so with -1 it copies nothing and the hierarchy stays an empty list.
        int rank = -1;

        UserDTO user = UserPrefs.getUser(application.getApplicationContext());
        if (
                user != null
                        && user.getUserRole() != null
                        && user.getUserRole().getMarketLevel() != null
                        && user.getUserRole().getMarketLevel().getRank() != null
        ) {
            rank = user.getUserRole().getMarketLevel().getRank();
        }

        // For example, rank 3 and a hierarchy of 5 levels give i = 2, 3, 4, so the entries at
        // indexes 2 to 4 are copied. With no stored user the field stays null, which differs from
        // the empty list kept for a user without a rank.
        if (user != null) {
            List<MarketLevelDTO> list = user.getMarketLevelHierarchy();
            marketLevelHierarchy = new ArrayList<>();
            for (int i = rank - 1; rank != -1 && i < list.size(); i++) {
                marketLevelHierarchy.add(list.get(i));
            }
        }

        marketListLiveData = PrescriptionTypeRepository.getInstance(((DalveNoApplication) application).getDatabase()).observeAll();
    }

    public List<String> getStatusDisplayNames() {
        return statusDisplayNames;
    }

    public List<ApprovalStatus> getStatusFilters() {
        return statusFilters;
    }

    public List<String> getStatusNames() {
        return statusNames;
    }

    public LiveData<PrescriptionSummaryFilter> getMarketLevelsLiveData() {
        return marketLevelsLiveData;
    }

    public List<MarketLevelDTO> getMarketLevelHierarchy() {
        return marketLevelHierarchy;
    }

    public LiveData<List<RouteHeader>> getMarketListLiveData() {
        return marketListLiveData;
    }

    /**
     * This uses setValue, so it must be called on the main thread, and observers get the new
     * filter straight away.
     */
    public void setMarketLevel(PrescriptionSummaryFilter marketLevel) {
        marketLevelsLiveData.setValue(marketLevel);
    }
}
