/*
 * Holds the state of the visit filter sheet: the Period being edited in filterState and the fixed
 * status choices shown in its spinner.
 */
package app.visits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.model2.Period;

import enums.ApprovalStatus;

public class VisitFilterViewModel extends ViewModel {
    private SingleLiveEvent<Period> filterState = new SingleLiveEvent<>();
    private List<ApprovalStatus> statuses = new ArrayList<>();
    private List<String> statusNames;
    private List<String> statusDisplayNames;

    /**
     * VisitFilterDialogFragment reads statuses, statusNames and statusDisplayNames through one
     * spinner position, so all three must keep this order: ALL, PENDING, APPROVED, REJECTED,
     * WAITING_FOR_APPROVAL.
     */
    public VisitFilterViewModel() {
        this.statuses.add(ApprovalStatus.ALL);
        this.statuses.add(ApprovalStatus.PENDING);
        this.statuses.add(ApprovalStatus.APPROVED);
        this.statuses.add(ApprovalStatus.REJECTED);
        this.statuses.add(ApprovalStatus.WAITING_FOR_APPROVAL);
        this.statusNames = ApprovalStatus.getNameList(statuses);
        this.statusDisplayNames = ApprovalStatus.getDisplayList(statuses);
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

    public LiveData<Period> getFilterState() {
        return filterState;
    }

    /**
     * setValue must be called on the main thread.
     */
    public void setFilterState(Period filterState) {
        this.filterState.setValue(filterState);
    }
}
