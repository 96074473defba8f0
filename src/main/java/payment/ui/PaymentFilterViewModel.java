/*
 * Holds the filter being edited in the filter dialog and the fixed list of approval statuses it
 * can pick from. The status list is built once in the constructor, and the name and display-name
 * lists are derived from it in the same order.
 */
package payment.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.model2.DateRangeFilter2;
import app.common.SingleLiveEvent;

import enums.ApprovalStatus;

public class PaymentFilterViewModel extends ViewModel {
    private SingleLiveEvent<DateRangeFilter2> filterData = new SingleLiveEvent<>();

    private List<String> statusDisplayNames;
    private List<ApprovalStatus>  statuses;
    private List<String> statusNames;

    public PaymentFilterViewModel() {
        statuses = new ArrayList<>();
        // Order matters: spinner position i indexes this list and both derived lists, so ALL is
        // always position 0.
        statuses.add(ApprovalStatus.ALL);
        statuses.add(ApprovalStatus.PENDING);
        statuses.add(ApprovalStatus.APPROVED);
        statuses.add(ApprovalStatus.REJECTED);
        statuses.add(ApprovalStatus.WAITING_FOR_APPROVAL);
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

    public LiveData<DateRangeFilter2> getFilterData() {
        return filterData;
    }

    public void setFilterData(DateRangeFilter2 filterData) {
        this.filterData.setValue(filterData);
    }
}
