/*
 * Supplies the filter dialog with its editable filter state, the fixed status choices and the
 * invoice types read from the local database. The status name and display lists are built from one
 * source list in the constructor, so a spinner position means the same status in all three.
 */
package app.invoice2;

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

import enums.InvoiceStatus;

/**
 * Alpha invoice list filter view model.
 */
public class InvoiceFilterViewModel extends AndroidViewModel {
    /**
     * Set by the fragment to a copy of the shared selection or to a new state. Only setFilterState
     * emits; edits to the state object do not.
     */
    private SingleLiveEvent<InvoiceFilterState> filterState = new SingleLiveEvent<>();
    private List<InvoiceStatus> statusFilters = new ArrayList<>();
    private List<String> statusNames;
    private List<String> statusDisplayNames;
    private LiveData<List<SettingRecord>> categories;

    public InvoiceFilterViewModel(@NonNull Application application) {
        super(application);
        // This order defines the status spinner positions: 0 is ALL, then IN_DELIVERY, DELIVERED
        // and REJECTED.
        statusFilters.add(InvoiceStatus.ALL);
        statusFilters.add(InvoiceStatus.IN_DELIVERY);
        statusFilters.add(InvoiceStatus.DELIVERED);
        statusFilters.add(InvoiceStatus.REJECTED);
        statusNames = InvoiceStatus.getNameList(statusFilters);
        statusDisplayNames = InvoiceStatus.getDisplayList(statusFilters);
        // The application must be a DalveNoApplication, or this cast throws.
        categories = InvoiceTypeRepository
                .getInstance(((DalveNoApplication) application).getDatabase())
                .getInvoiceTypes();
    }

    public void setFilterState(InvoiceFilterState filterState) {
        this.filterState.setValue(filterState);
    }

    public LiveData<InvoiceFilterState> getFilterState() {
        return filterState;
    }
    public List<InvoiceStatus> getStatusFilters() {
        return statusFilters;
    }
    public List<String> getStatusNames() {
        return statusNames;
    }
    public List<String> getStatusDisplayNames() {
        return statusDisplayNames;
    }
    public LiveData<List<SettingRecord>> getCategories() {
        return categories;
    }
}
