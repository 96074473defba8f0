/*
 * Fragment-scoped state for the summary filter dialog: the Shift being edited and a fixed status
 * list of ALL, PENDING, APPROVED and REJECTED. The name and display lists are built from that list
 * in the same order, so one spinner position indexes all three.
 */
package app.doctorvisit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import enums.ApprovalStatus;

import app.model2.Shift;

public class DoctorVisitSummaryFilterViewModel extends ViewModel {
    private List<ApprovalStatus> statuses;
    /**
     * Changed only through setFilter; null until the dialog seeds it.
     */
    private SingleLiveEvent<Shift> filterLiveData;
    private List<String> statusNames;
    private List<String> statusDisplayNames;

    public DoctorVisitSummaryFilterViewModel() {
        super();
        filterLiveData = new SingleLiveEvent<>();
        statuses = new ArrayList<>();
        statuses.add(ApprovalStatus.ALL);
        statuses.add(ApprovalStatus.PENDING);
        statuses.add(ApprovalStatus.APPROVED);
        statuses.add(ApprovalStatus.REJECTED);
        statusNames = ApprovalStatus.getNameList(statuses);
        statusDisplayNames = ApprovalStatus.getDisplayList(statuses);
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

    public LiveData<Shift> getFilter() {
        return filterLiveData;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setFilter(Shift entity) {
        filterLiveData.setValue(entity);
    }
}
