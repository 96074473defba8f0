/*
 * Holds the approval-status choices for a picker and passes a chosen DoctorType to observers
 * through selection. The constructor fixes four statuses in the order ALL, PENDING, APPROVED,
 * REJECTED. It derives the name and display lists from that same list.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import enums.ApprovalStatus;

import app.model2.DoctorType;

public class ApprovalViewModel extends ViewModel {
    private SingleLiveEvent<DoctorType> selection = new SingleLiveEvent<>();
    private List<ApprovalStatus> statusList;
    private List<String> nameList;
    private List<String> displayList;

    public ApprovalViewModel() {
        statusList = new ArrayList<>();
        statusList.add(ApprovalStatus.ALL);
        statusList.add(ApprovalStatus.PENDING);
        statusList.add(ApprovalStatus.APPROVED);
        statusList.add(ApprovalStatus.REJECTED);
        // Both derived lists are built once here. A later change made to statusList through its
        // getter is not reflected in them.
        nameList = ApprovalStatus.getNameList(statusList);
        displayList = ApprovalStatus.getDisplayList(statusList);
    }

    /**
     * @return the displayList
     */
    public List<String> getDisplayList() {
        return displayList;
    }

    /**
     * @return the statusList
     */
    public List<ApprovalStatus> getStatusList() {
        return statusList;
    }

    /**
     * @return the nameList
     */
    public List<String> getNameList() {
        return nameList;
    }

    public LiveData<DoctorType> getSelection() {
        return selection;
    }

    public void setSelection(DoctorType type) {
        selection.setValue(type);
    }
}
