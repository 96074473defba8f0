/*
 * Supplies the fixed status choices for the order filter dialog and holds the filter being edited.
 * The options are ALL, PENDING, APPROVED and REJECTED, in that order, and statusNames and
 * statusDisplayNames are derived from that list. The dialog relies on index i naming the same
 * status in all three lists to turn a spinner position into a query and back. setFilter uses
 * setValue, so it runs on the main thread only.
 */
package app.order2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import enums.ApprovalStatus;

import app.model2.SearchFilter2;

public class OrderFilterViewModel extends ViewModel {
    private List<String> statusNames;
    private List<ApprovalStatus> statuses;
    private List<String> statusDisplayNames;
    private SingleLiveEvent<SearchFilter2> filterLiveData;

    public OrderFilterViewModel() {
        filterLiveData = new SingleLiveEvent<>();
        statuses = new ArrayList<>();
        statuses.add(ApprovalStatus.ALL);
        statuses.add((ApprovalStatus.PENDING));
        statuses.add((ApprovalStatus.APPROVED));
        statuses.add((ApprovalStatus.REJECTED));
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

    public LiveData<SearchFilter2> getFilterLiveData() {
        return filterLiveData;
    }

    public void setFilter(SearchFilter2 filter) {
        filterLiveData.setValue(filter);
    }
}
