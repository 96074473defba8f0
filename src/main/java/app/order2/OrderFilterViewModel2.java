/*
 * Supplies a filter screen with a fixed set of approval statuses, ALL, PENDING, APPROVED, REJECTED
 * and WAITING_FOR_APPROVAL in that order, plus the name and display lists derived from them, and
 * passes the chosen Window2 to observers through selectedFilter.
 */
package app.order2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;
import enums.ApprovalStatus;
import app.model2.Window2;

import java.util.ArrayList;
import java.util.List;

public class OrderFilterViewModel2 extends ViewModel {
    private SingleLiveEvent<Window2> selectedFilter = new SingleLiveEvent<>();
    private List<ApprovalStatus> statuses = new ArrayList<>();
    private List<String> statusNames;
    private List<String> statusDisplayNames;

    /**
     * The name and display lists are built once here from statuses, so adding to the list
     * getStatuses returns does not update the other two.
     */
    public OrderFilterViewModel2() {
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

    public LiveData<Window2> getSelectedFilter() {
        return selectedFilter;
    }

    public void setSelectedFilter(Window2 selectedFilter) {
        this.selectedFilter.setValue(selectedFilter);
    }
}
