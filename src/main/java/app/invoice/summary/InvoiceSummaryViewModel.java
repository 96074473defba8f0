/*
 * Holds the navigation state of the market-wise invoice summary: the market summaries, the
 * selected market id, the breadcrumb trail of markets drilled into, and level names keyed by rank.
 * The constructor starts loading all market levels from the repository as LiveData. The fragment
 * observes that data and passes it back through setMarketLevels, which fills rankNames and
 * maxRank. setBreadCrumbs rebuilds selectedIds from the trail's parent ids, and isSelected checks
 * against that set. messageData and errorData are plain string channels that the fragment sets.
 */
package app.invoice.summary;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.RouteStop;
import app.distribution.ShipmentRecord;
import app.repository.MarketLevelRepository;
import app.util.UserPrefs;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.dms.MarketWiseInvoiceSummaryDto;

import app.util2.CollectionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InvoiceSummaryViewModel extends AndroidViewModel {
    private LiveData<List<RouteStop>> marketLevelsData;
    private MutableLiveData<List<MarketWiseInvoiceSummaryDto>> marketsData = new MutableLiveData<>();
    private MutableLiveData<Long> marketIdData = new MutableLiveData<>();
    private MutableLiveData<List<ShipmentRecord>> breadCrumbsData = new MutableLiveData<>();
    /**
     * Parent ids of the current breadcrumbs. Every setBreadCrumbs call rebuilds this set from
     * scratch.
     */
    private Set<Long> selectedIds = new HashSet<>();
    /**
     * Maps a market-level rank to its level name. setMarketLevels fills it, and the fragment reads
     * it to name the next level below a market.
     */
    private Map<Integer, String> rankNames = new HashMap<>();
    /**
     * Highest rank seen by setMarketLevels. It stays 0 until levels arrive and is never lowered by
     * later calls.
     */
    private int maxRank;
    private MutableLiveData<String> messageData = new MutableLiveData<>();
    private MutableLiveData<String> errorData = new MutableLiveData<>();
    /**
     * The fragment sets this to true whenever the user adds or taps a breadcrumb.
     */
    private boolean ready;

    public InvoiceSummaryViewModel(@NonNull Application application) {
        super(application);
        UserDTO user = UserPrefs.getUser(application.getApplicationContext());
        if (user != null && user.getUserRole() != null && user.getUserRole().getMarketLevel() != null && user.getUserRole().getMarketLevel().getRank() != null) {
            Integer marketLevelRank = user.getUserRole().getMarketLevel().getRank();

        }
        // Casts the application to DalveNoApplication to reach its database, so any other
        // Application type throws ClassCastException here.
        marketLevelsData = MarketLevelRepository.getInstance(((DalveNoApplication) application).getDatabase()).findAll();
    }

    /**
     * A null item, such as the root crumb, is never reported as selected.
     */
    public boolean isSelected(ShipmentRecord item) {
        if (item == null) {
            return false;
        }
        return selectedIds.contains(item.getParentId());
    }

    public LiveData<List<ShipmentRecord>> getBreadCrumbs() {
        return breadCrumbsData;
    }

    public LiveData<List<MarketWiseInvoiceSummaryDto>> getMarkets() {
        return marketsData;
    }

    public LiveData<List<RouteStop>> getMarketLevels() {
        return marketLevelsData;
    }

    public String getRankName(Integer key) {
        return rankNames.get(key);
    }

    public int getMaxRank() {
        return maxRank;
    }

    public LiveData<Long> getMarketId() {
        return marketIdData;
    }

    public LiveData<String> getMessage() {
        return messageData;
    }

    public LiveData<String> getError() {
        return errorData;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Tracks the largest rank and maps each rank to its name. If two items share a rank, the later
     * name overwrites the earlier one. For example, ranks 1, 2 and 3 give maxRank 3. Null or empty
     * input changes nothing.
     */
    public void setMarketLevels(List<RouteStop> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            for (RouteStop item : data) {
                // getRank() is unboxed here, so an item whose rank is null throws.
                if (item.getRank().intValue() > maxRank) {
                    maxRank = item.getRank();
                }
                Log.d("asdm", "Market Name: " + item.getMarketLevelName() + " Rank: " + item.getRank());
                rankNames.put(item.getRank(), item.getMarketLevelName());
            }
        }
    }

    public void addSelected(List<ShipmentRecord> data) {
        if (data == null) {
            return;
        }
        for (ShipmentRecord shipmentRecord : data) {
            // Null entries, such as the root crumb, are skipped and add no id.
            if (shipmentRecord != null) {
                selectedIds.add(shipmentRecord.getParentId());
            }
        }
    }

    public void setBreadCrumbs(List<ShipmentRecord> breadCrumbs) {
        // Clearing first makes selectedIds match exactly the new trail, so markets dropped by
        // trimming can be added again.
        selectedIds.clear();
        addSelected(breadCrumbs);
        breadCrumbsData.setValue(breadCrumbs);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setMarkets(List<MarketWiseInvoiceSummaryDto> data) {
        marketsData.setValue(data);
    }

    public void setMarketId(Long id) {
        marketIdData.setValue(id);
    }

    public void setMessage(String message) {
        messageData.setValue(message);
    }

    public void setError(String error) {
        errorData.setValue(error);
    }
}
