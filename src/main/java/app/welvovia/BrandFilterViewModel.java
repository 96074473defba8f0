/*
 * Holds the editable state of a brand filter form: quantity and amount as text for two-way
 * binding, the chosen competitor items, and the stored brand list. Brands come from
 * ProductBrandRepository2 and are relayed through a MediatorLiveData. fillFromFilter copies an
 * existing ProposalFilterDto into these fields.
 */
package app.welvovia;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.TorbeViaFlag;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import app.repository.ProductBrandRepository2;

import app.model3.CompetitorItem;

import model.ProposalFilterDto;

public class BrandFilterViewModel extends AndroidViewModel {

    private ObservableField<String> quantityText = new ObservableField<>();
    private ObservableField<String> amountText = new ObservableField<>();
    private MutableLiveData<List<CompetitorItem>> selectedItems = new MutableLiveData<>();
    private MediatorLiveData<List<TorbeViaFlag>> brandOptions = new MediatorLiveData<>();

    /**
     * The application must be a DalveNoApplication for the database cast. The brand source is
     * attached once here, and the mediator forwards its values only while getBrandOptions has an
     * active observer.
     */
    public BrandFilterViewModel(@NonNull Application application) {
        super(application);
        AppDatabase database = ((DalveNoApplication) application).getDatabase();

        ProductBrandRepository2 brandRepository = ProductBrandRepository2.getInstance(database);
        LiveData<List<TorbeViaFlag>> brands = brandRepository.getBrands();
        this.brandOptions.addSource(brands, this.brandOptions::setValue);
    }

    public ObservableField<String> getAmountText() {
        return amountText;
    }

    public LiveData<List<TorbeViaFlag>> getBrandOptions() {
        return brandOptions;
    }

    public ObservableField<String> getQuantityText() {
        return quantityText;
    }

    public MutableLiveData<List<CompetitorItem>> getSelectedItems() {
        return selectedItems;
    }

    /**
     * A null filter is ignored. A null amount or quantity leaves the earlier text in place,
     * because the setters skip null.
     */
    public void fillFromFilter(ProposalFilterDto filterDto) {
        if (filterDto == null) return;
        setAmountText(filterDto.getAmount());
        setQuantityText(filterDto.getQuantity());
        setSelectedItems(filterDto.getBrands());
    }

    /**
     * The Double is stored as text, so 12.5 becomes "12.5" and 3.0 becomes "3.0".
     */
    public void setAmountText(Double amount) {
        if (amount != null) {
            this.amountText.set(String.valueOf(amount));
        }
    }

    public void setQuantityText(Integer quantity) {
        if (quantity != null) {
            this.quantityText.set(String.valueOf(quantity));
        }
    }

    /**
     * postValue delivers on the main thread later, so getValue right after this call may still
     * return the earlier list.
     */
    public void setSelectedItems(List<CompetitorItem> selectedItems) {
        this.selectedItems.postValue(selectedItems);
    }
}
