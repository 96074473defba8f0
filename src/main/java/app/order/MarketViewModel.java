/*
 * Supplies the filter dialog with its fixed option lists and its working filter. The constructor
 * builds the order-status and approval-type lists once and derives, from each list, a name list
 * for storing and matching and a display list for spinners, so one index refers to the same entry
 * in all three. Customers come as LiveData from InvoiceTypeRepository, read from the application's
 * database. The filter is held in a SingleLiveEvent and set only through setFilter.
 */
package app.order;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.SettingRecord;

import com.dalveno.generic.DalveNoApplication;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.repository.InvoiceTypeRepository;

import enums.ApprovalStatus;
import enums.OrderStatus;

import app.model2.MarketData;

public class MarketViewModel extends AndroidViewModel {

    /**
     * setFilter writes it with setValue, so callers must be on the main thread, and the dialog
     * reads it back right after setting.
     */
    private SingleLiveEvent<MarketData> filter = new SingleLiveEvent<>();
    private List<OrderStatus> statuses = new ArrayList<>();
    private List<String> statusNames;
    private List<String> statusDisplayNames;

    private List<ApprovalStatus> types;
    private List<String> typeNames;
    private List<String> typeDisplayNames;

    private LiveData<List<SettingRecord>> customers;

    public MarketViewModel(@NonNull Application application) {
        super(application);
        // The order here is the spinner order, with ALL first; inserting or moving a status
        // changes which position maps to which status everywhere.
        statuses.add(OrderStatus.ALL);
        statuses.add(OrderStatus.PENDING);
        statuses.add(OrderStatus.APPROVED);
        statuses.add(OrderStatus.REJECTED);
        statuses.add(OrderStatus.SENT_TO_DEPOT);
        statuses.add(OrderStatus.IN_DELIVERY);
        statuses.add(OrderStatus.DELIVERED);
        statuses.add(OrderStatus.DELIVERY_REJECTED);
        // Derived after the list is complete, so the names and display names line up index for
        // index with statuses.
        statusNames = OrderStatus.getNameList(statuses);
        statusDisplayNames = OrderStatus.getDisplayList(statuses);
        // The type spinner works the same way as the status lists: ALL first, with names and
        // display names built from this one list.
        types = new ArrayList<>();
        types.add(ApprovalStatus.ALL);
        types.add(ApprovalStatus.PENDING);
        types.add(ApprovalStatus.APPROVED);
        types.add(ApprovalStatus.REJECTED);
        typeNames = ApprovalStatus.getNameList(types);
        typeDisplayNames = ApprovalStatus.getDisplayList(types);
        // The cast requires the running Application to be a DalveNoApplication.
        InvoiceTypeRepository repo = InvoiceTypeRepository.getInstance((((DalveNoApplication) application).getDatabase()));
        // Queried once here, so the same LiveData is shared by every observer of this view model.
        customers = repo.getInvoiceTypes();
    }

    public List<String> getStatusDisplayNames() {
        return statusDisplayNames;
    }

    public List<OrderStatus> getStatuses() {
        return statuses;
    }

    public List<String> getStatusNames() {
        return statusNames;
    }

    public LiveData<MarketData> getFilter() {
        return filter;
    }

    public LiveData<List<SettingRecord>> getCustomers() {
        return customers;
    }

    public List<String> getTypeDisplayNames() {
        return typeDisplayNames;
    }

    public List<ApprovalStatus> getTypes() {
        return types;
    }

    public List<String> getTypeNames() {
        return typeNames;
    }

    public void setFilter(MarketData filter) {
        this.filter.setValue(filter);
    }
}
