/*
 * Backs the monthly report filter dialog with the working filter, the fixed status choices and the
 * route list. The status lists are built once in a fixed order, and the enum list, name list and
 * display list share indexes, so a spinner position, the stored name and the label always line up.
 * Routes come as LiveData from the repository's findAll.
 */
package app.attendance.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.RouteStep;

import com.dalveno.generic.DalveNoApplication;

import app.common.SingleLiveEvent;

import app.model2.DateRangeInfo;

import java.util.ArrayList;
import java.util.List;

import app.repository.UserRoleRepository2;

import enums.ApprovalStatus;

/**
 * This class is responsible for communicating with underlying models for
 * {@link MonthlyReportFilterDialogFragment}.
 */
public class FilterViewModel extends AndroidViewModel {

    /**
     * A single-event LiveData that holds the DateRangeInfo the dialog widgets edit in place.
     */
    private SingleLiveEvent<DateRangeInfo> selectedFilter;

    private List<ApprovalStatus> statuses;
    private List<String> statusNames;
    private List<String> statusDisplayNames;

    private final LiveData<List<RouteStep>> markets;

    /**
     * Public constructor for FilterViewModel.
     *
     * @param application an instance of {@link Application}.
     */
    public FilterViewModel(Application application) {
        super(application);

        selectedFilter = new SingleLiveEvent<>();

        statuses = new ArrayList<>();
        statuses.add(ApprovalStatus.ALL);
        statuses.add(ApprovalStatus.PENDING);
        statuses.add(ApprovalStatus.APPROVED);
        statuses.add(ApprovalStatus.REJECTED);
        statusNames = ApprovalStatus.getNameList(statuses);
        statusDisplayNames = ApprovalStatus.getDisplayList(statuses);

        // The cast requires the Application to be a DalveNoApplication.
        markets = UserRoleRepository2.getInstance(((DalveNoApplication) application).getDatabase()).findAll();
    }

    public List<String> getStatusDisplayNames() {
        return statusDisplayNames;
    }

    public List<ApprovalStatus> getStatuses() {
        return statuses;
    }

    public List<String> getStatusNames() {
        return statusNames;
    }

    public LiveData<DateRangeInfo> getSelectedFilter() {
        return selectedFilter;
    }

    public LiveData<List<RouteStep>> getMarkets() {
        return markets;
    }

    public void setSelectedFilter(DateRangeInfo value) {
        // setValue must be called on the main thread.
        this.selectedFilter.setValue(value);
    }
}
