/*
 * Supplies the choices and the working filter for the payment filter dialog. The constructor fixes
 * four approval statuses and three filter types, each with matching name and display lists. The
 * dialog maps spinner positions through these lists and writes the chosen names into the
 * SearchFilter held in filterLiveData.
 */
package app.payment2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import enums.ApprovalStatus;
import app.constants.OrderFilterType;

import app.model2.SearchFilter;

public class PaymentFilterViewModel extends AndroidViewModel {

    private SingleLiveEvent<SearchFilter> filterLiveData;

    private List<ApprovalStatus> statuses;
    private List<String> statusNames;
    private List<String> statusDisplayNames;

    private List<OrderFilterType> types;
    private List<String> typeNames;
    private List<String> typeDisplayNames;

    public PaymentFilterViewModel(Application application) {
        super(application);
        filterLiveData = new SingleLiveEvent<>();

        statuses = new ArrayList<>();
        statuses.add(ApprovalStatus.ALL);
        statuses.add(ApprovalStatus.PENDING);
        statuses.add(ApprovalStatus.APPROVED);
        statuses.add(ApprovalStatus.REJECTED);
        // Both lists are built from statuses, so index i in each refers to the same status; ALL at
        // index 0 is the first spinner entry.
        statusNames = ApprovalStatus.getNameList(statuses);
        statusDisplayNames = ApprovalStatus.getDisplayList(statuses);

        types = new ArrayList<>();
        types.add(OrderFilterType.ALL);
        types.add(OrderFilterType.REGULAR_PAYMENT);
        types.add(OrderFilterType.RETURN_ADJUSTMENT);
        // These come from OrderFilterType's own lists rather than from types, so the dialog
        // depends on their order matching the three entries above.
        typeNames = OrderFilterType.getNameList();
        typeDisplayNames = OrderFilterType.getDisplayList();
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

    public LiveData<SearchFilter> getFilterLiveData() {
        return filterLiveData;
    }

    public List<String> getTypeDisplayNames() {
        return typeDisplayNames;
    }

    public List<OrderFilterType> getTypes() {
        return types;
    }

    public List<String> getTypeNames() {
        return typeNames;
    }

    public void setFilter(SearchFilter filter) {
        this.filterLiveData.setValue(filter);
    }
}
