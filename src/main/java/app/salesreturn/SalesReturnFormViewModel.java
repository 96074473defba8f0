/*
 * Gathers a sales-return form's data from repositories in the app database. loadParty starts three
 * loads for one chemist id: the party record, the items from the user's markets, and a ready flag.
 * When the party arrives it triggers loadDetails, which loads price-list details that detailMap
 * indexes by id for the findDetail lookups. Return rows come from the product repository, either
 * all products or those under selectedId. Saved invoice lines are replaced in whole or one at a
 * time, and hasZeroAmount checks them. Each load adds one more source to a MediatorLiveData, so
 * repeated calls add further sources.
 */
package app.salesreturn;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.distribution.CustomerProfile;
import app.distribution.ItemDiscount;
import app.distribution.InvoiceRecord;
import app.distribution.ListingRecord;
import app.distribution.ReturnReasonModel;
import app.model.SaleRecord;
import app.repository.ChemistRepository;
import app.repository.ChemistRepository3;
import app.repository.ChemistRepository4;
import app.repository.ProductPriceListRepository;
import app.repository.ProductRepository;
import app.repository.ReturnReasonRepository;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.util2.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesReturnFormViewModel extends AndroidViewModel {

    /**
     * setSelectedId posts, so a value set just before loadReturnRows may not yet be readable
     * there.
     */
    private MutableLiveData<Long> selectedId = new MutableLiveData<>();
    /**
     * Filled by callers through getIdMap; mapId returns null for an id with no entry.
     */
    private HashMap<Long, Long> idMap = new HashMap<>();
    private MutableLiveData<Double> amount = new MutableLiveData<>();
    private AppDatabase database;
    /**
     * Return reasons are loaded once, when the view model is built.
     */
    private LiveData<List<ReturnReasonModel>> sources;

    private MediatorLiveData<ListingRecord> partyFilter = new MediatorLiveData<>(); // Selected Party

    // Return sales
    private MediatorLiveData<List<InvoiceRecord>> items = new MediatorLiveData<>();
    private MutableLiveData<InvoiceRecord> selectedItem = new MutableLiveData<>();

    // Ready state flag
    private MediatorLiveData<Boolean> ready = new MediatorLiveData<>();

    // Return-list rows
    private MediatorLiveData<List<ItemDiscount>> details = new MediatorLiveData<>();
    private LiveData<Map<Long, ItemDiscount>> detailMap = Transformations.map(details, SalesReturnFormViewModel::toMapById);
    private MediatorLiveData<List<CustomerProfile>> returnRows = new MediatorLiveData<>();

    // Saved rows
    private MediatorLiveData<List<SaleRecord>> invoiceLines = new MediatorLiveData<>();

    private ObservableField<String> messages = new ObservableField<>();

    public SalesReturnFormViewModel(@NonNull Application application) {
        super(application);
        // The cast needs the application to be a DalveNoApplication and throws otherwise.
        this.database = ((DalveNoApplication) application).getDatabase();

        sources = ReturnReasonRepository.getInstance(database).findAll();
    }

    private void loadItems(Long id) {
        ChemistRepository3 repository = ChemistRepository3.getInstance(database);
        // Each call adds a further source, and every delivery from it is posted to items.
        items.addSource(repository.findForUserMarkets(getApplication().getApplicationContext(), id), items::postValue);
    }

    private void loadReady(Long id) {
        ChemistRepository4 repository = ChemistRepository4.getInstance(database);
        ready.addSource(repository.hasChemist(id), ready::postValue);
    }

    /**
     * loadDetails reads partyFilter's current value, which arrives from its source later, so it
     * runs each time that source delivers the party.
     */
    public void loadParty(Long id) {
        ChemistRepository repository = ChemistRepository.getInstance(database);
        // The party arrives later on the main thread; setting it before loadDetails is what lets
        // loadDetails read it.
        partyFilter.addSource(repository.getById(id), party -> {
            partyFilter.setValue(party);
            // details, once the party has arrived
            loadDetails();
        });
        // items of the chemist
        loadItems(id);
        // ready state of the chemist
        loadReady(id);
    }

    public void loadReturnRows(Boolean isSpecial) {
        ProductRepository product = ProductRepository.getInstance(database);
        // perform query
        if (CollectionUtils.isTrue(isSpecial)) {
            // Reads selectedId's current value, which may still be null or an older id.
            returnRows.addSource(product.findByParentId(selectedId.getValue()), returnRows::setValue);
        } else {
            returnRows.addSource(product.findAll(), returnRows::setValue);
        }
    }

    public void loadDetails() {
        ProductPriceListRepository repository = ProductPriceListRepository.getInstance(database);
        ListingRecord partyItem = partyFilter.getValue();
        if (partyItem == null) {
            // Without a party nothing is loaded, and details keep their previous value.
            return;
        }
        // With productPriceListId set, details come by the party's id. Otherwise they need a
        // selected item with an effectiveTorbeViaId, and without one details keep their previous
        // value.
        if (partyItem.getProductPriceListId() != null) {
            details.addSource(repository.getProductPriceLists(partyItem.getId()), this.details::postValue);
        } else {
            InvoiceRecord selected = this.selectedItem.getValue();
            if (selected != null && selected.getEffectiveTorbeViaId() != null) {
                details.addSource(repository.getProductPriceListsByDate(selected.getMarketId()), this.details::postValue);
            }
        }
    }

    public void setSelectedId(Long id) {
        this.selectedId.postValue(id);
    }

    public void setSelectedItem(InvoiceRecord selected) {
        // Set synchronously and only on the main thread; it does not reload details by itself, so
        // loadDetails must run again to use it.
        this.selectedItem.setValue(selected);
    }

    /**
     * Replace all saved rows.
     */
    public void setInvoiceLines(List<SaleRecord> lines) {
        this.invoiceLines.setValue(lines);
    }

    public void updateInvoiceLine(SaleRecord invoiceLine) {
        List<SaleRecord> rows = invoiceLines.getValue();
        // With no lines yet there is nothing to replace.
        if (rows == null) return;
        for (int i = 0; i < rows.size(); i++) {
            SaleRecord row = rows.get(i);
            // Matches rows by customer id, so each row and the new line need a customer with a
            // non-null id; only the first match is replaced.
            if (row.getCustomer().getCustomerId().equals(invoiceLine.getCustomer().getCustomerId())) {
                rows.set(i, invoiceLine);
                // The same list is changed in place and set again so that observers are notified;
                // when no row matches, nothing changes.
                invoiceLines.setValue(rows);
                return;
            }
        }
    }

    public void onIndexChanged(int index) {
        reset();
    }

    private void reset() {

    }

    /**
     * Null entries are skipped, and a later entry with the same id replaces an earlier one.
     */
    private static Map<Long, ItemDiscount> toMapById(List<ItemDiscount> details) {
        Map<Long, ItemDiscount> map = new HashMap<>();
        for (ItemDiscount detail : details) {
            if (detail != null) {
                map.put(detail.getId(), detail);
            }
        }
        return map;
    }

    public LiveData<ListingRecord> getPartyFilter() {
        return partyFilter;
    }

    public LiveData<Long> getSelectedId() {
        return selectedId;
    }

    public LiveData<List<InvoiceRecord>> getItems() {
        return items;
    }

    public ObservableField<String> getMessages() {
        return messages;
    }

    public LiveData<Boolean> getReady() {
        return ready;
    }

    public LiveData<List<CustomerProfile>> getReturnRows() {
        return returnRows;
    }

    public LiveData<Map<Long, ItemDiscount>> getDetailMap() {
        return detailMap;
    }

    public ItemDiscount findDetail(CustomerProfile customer) {
        // Null input gives null; otherwise the lookup uses the customer's id.
        if (customer == null) {
            return null;
        }
        return findDetailById(customer.getCustomerId());
    }

    public ItemDiscount findDetailForLine(SaleRecord line) {
        if (line == null) {
            return null;
        }
        // Goes from line to customer to id, then reads detailMap.
        return findDetail(line.getCustomer());
    }

    public ItemDiscount findDetailById(Long id) {
        // detailMap is computed by Transformations.map only while it has an active observer, so
        // this is null until something observes it and details have arrived.
        Map<Long, ItemDiscount> map = getDetailMap().getValue();
        if (map != null) {
            return map.get(id);
        }
        return null;
    }

    public LiveData<List<ItemDiscount>> getDetails() {
        return details;
    }

    public LiveData<List<ReturnReasonModel>> getSources() {
        return sources;
    }

    public LiveData<InvoiceRecord> getSelectedItem() {
        return selectedItem;
    }

    public LiveData<List<SaleRecord>> getInvoiceLines() {
        return invoiceLines;
    }

    public HashMap<Long, Long> getIdMap() {
        return idMap;
    }

    public LiveData<Double> getAmount() {
        return amount;
    }

    // looks up the id mapped to the given id
    public Long mapId(Long id) {
        return idMap.get(id);
    }

    // true if there are no lines or a line has neither quantity nor bonus
    public boolean hasZeroAmount() {
        List<SaleRecord> list = getInvoiceLines().getValue();
        if (CollectionUtils.isEmpty(list)) return true;
        for (SaleRecord item : list) {
            // && binds tighter than ||, so a line counts as zero when it is null or both values
            // are at most 0; for example, quantity 0 and bonus 2 is not zero, but 0 and 0 is.
            if (item == null || item.getQuantity() <= 0 && item.getBonus() <= 0) {
                return true;
            }
        }
        return false;
    }
}
