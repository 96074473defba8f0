/*
 * Holds the state behind the order filter dialog: the form state being edited, fixed lists of
 * order and approval statuses with their display labels, and database-backed LiveData of seller
 * types and active customers. The status lists are built once in the constructor. The dialog maps
 * a spinner position back to an enum by indexing the same list whose display names fill the
 * spinner, so each display list must stay in the same order as its status list.
 */
package app.alphaorder;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.ListingRecord;
import app.distribution.SettingRecord;
import enums.ApprovalStatus;
import enums.OrderStatus;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.repository.ChemistRepository;
import app.repository.InvoiceTypeRepository;

public class OrderFilterViewModel extends AndroidViewModel {
    /**
     * Replaced only through setFilter and exposed as read-only LiveData; the dialog edits the held
     * object in place.
     */
    private SingleLiveEvent<OrderFormState> filterData = new SingleLiveEvent<>();

    private List<OrderStatus> statuses;
    private List<String> statusNames;
    private List<String> statusDisplayNames;

    private List<ApprovalStatus> approvalStatuses;
    private List<String> approvalNames;
    private List<String> approvalDisplayNames;

    private LiveData<List<SettingRecord>> sellerTypesData;
    private LiveData<List<ListingRecord>> itemsData;

    public OrderFilterViewModel(@NonNull Application application) {
        super(application);
        statuses = new ArrayList<>();
        // ALL comes first, so a spinner built from this list starts on the unfiltered choice.
        statuses.add(OrderStatus.ALL);
        statuses.add(OrderStatus.PENDING);
        statuses.add(OrderStatus.APPROVED);
        statuses.add(OrderStatus.REJECTED);
        statuses.add(OrderStatus.SENT_TO_DEPOT);
        statuses.add(OrderStatus.IN_DELIVERY);
        statuses.add(OrderStatus.DELIVERED);
        statuses.add(OrderStatus.DELIVERY_REJECTED);

        this.statusNames = OrderStatus.getNameList(statuses);
        this.statusDisplayNames = OrderStatus.getDisplayList(statuses);

        approvalStatuses = new ArrayList<>();
        // Same ordering rule as the order statuses: ALL first, and the display list is built from
        // this list in this order.
        approvalStatuses.add(ApprovalStatus.ALL);
        approvalStatuses.add(ApprovalStatus.PENDING);
        approvalStatuses.add(ApprovalStatus.APPROVED);
        approvalStatuses.add(ApprovalStatus.REJECTED);

        this.approvalNames = ApprovalStatus.getNameList(approvalStatuses);
        this.approvalDisplayNames = ApprovalStatus.getDisplayList(approvalStatuses);

        // The application must be a DalveNoApplication, or this cast throws ClassCastException.
        AppDatabase database = DalveNoApplication.class.cast(application).getDatabase();
        // Both LiveData are fetched once here and kept for the model's lifetime, so the dialog
        // observes the same sources across rotations.
        this.sellerTypesData = InvoiceTypeRepository.getInstance(database).getInvoiceTypes();
        this.itemsData = ChemistRepository.getInstance(database).getActive();
    }

    public List<String> getApprovalDisplayNames() {
        return approvalDisplayNames;
    }

    public List<ApprovalStatus> getApprovalStatuses() {
        return approvalStatuses;
    }

    public LiveData<List<ListingRecord>> getItemsData() {
        return itemsData;
    }

    public LiveData<OrderFormState> getFilterData() {
        return filterData;
    }

    public LiveData<List<SettingRecord>> getSellerTypesData() {
        return sellerTypesData;
    }

    public List<String> getStatusDisplayNames() {
        return statusDisplayNames;
    }

    public List<OrderStatus> getStatuses() {
        return statuses;
    }

    /**
     * Replaces the held form state; the dialog calls it to seed the filter and whenever it finds
     * the state null before an edit.
     */
    public void setFilter(OrderFormState orderFormState) {
        this.filterData.setValue(orderFormState);
    }
}
