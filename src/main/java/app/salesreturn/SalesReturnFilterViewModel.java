/*
 * Supplies the approval-status choices for the sales-return filter spinner and holds the Booking
 * being edited. The constructor fixes four statuses in order and derives nameList and displayList
 * from them, so all three lists share indices; for example, index 2 is APPROVED in each.
 * setSelected uses setValue, so it must be called on the main thread.
 */
package app.salesreturn;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

import enums.ApprovalStatus;
import app.model2.Booking;

import java.util.ArrayList;
import java.util.List;

public class SalesReturnFilterViewModel extends ViewModel {

    /**
     * A SingleLiveEvent, so its delivery to observers follows that class's rules rather than plain
     * LiveData's.
     */
    private SingleLiveEvent<Booking> selected = new SingleLiveEvent<>();
    private List<ApprovalStatus> statuses = new ArrayList<>();
    private List<String> nameList;
    private List<String> displayList;

    public SalesReturnFilterViewModel() {
        statuses.add(ApprovalStatus.ALL);
        statuses.add(ApprovalStatus.PENDING);
        statuses.add(ApprovalStatus.APPROVED);
        statuses.add(ApprovalStatus.REJECTED);

        nameList = ApprovalStatus.getNameList(statuses);
        displayList = ApprovalStatus.getDisplayList(statuses);
    }

    public List<String> getDisplayList() {
        return displayList;
    }

    public List<ApprovalStatus> getStatuses() {
        return statuses;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public LiveData<Booking> getSelected() {
        return selected;
    }

    public void setSelected(Booking selected) {
        this.selected.setValue(selected);
    }

}
