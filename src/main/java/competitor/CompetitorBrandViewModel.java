/*
 * Holds the state of a competitor brand screen: whether viewing is permitted, the competitor list
 * from the database, search text and code for data binding, and LiveData for brands, products and
 * the current selections. Only brandItems and viewAllowed are filled here. The other LiveData
 * values start empty and are set by callers through the setters or, for selectedBrand, directly
 * through the returned MutableLiveData.
 */
package competitor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.Salesperson;
import app.model3.CompetitorItem;
import app.repository.CompetitorRepository;
import app.util.FeatureAccess;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.CompetitorBrandDTO;

import java.util.List;

import enums.Permission;

@SuppressWarnings("FieldCanBeLocal")
public class CompetitorBrandViewModel extends AndroidViewModel {

    /**
     * Read once at construction, so a later change in feature access is only seen by a newly
     * created ViewModel.
     */
    private boolean viewAllowed;
    private LiveData<List<Salesperson>> brandItems;
    private ObservableField<String> searchText = new ObservableField<>();
    private ObservableField<String> searchCode = new ObservableField<>();
    private MutableLiveData<List<CompetitorItem>> competitorProducts = new MutableLiveData<>();
    private MutableLiveData<List<CompetitorBrandDTO>> competitorBrands = new MutableLiveData<>();
    private MutableLiveData<List<CompetitorItem>> selectedProducts = new MutableLiveData<>();
    private MutableLiveData<Salesperson> selectedBrand = new MutableLiveData<>();

    public CompetitorBrandViewModel(@NonNull Application application) {
        super(application);
        viewAllowed = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.VIEW_COMPETITOR_BRAND);
        // The repository is keyed on the application database, and the cast requires the
        // Application to be a DalveNoApplication, or construction fails with a
        // ClassCastException.
        this.brandItems =
                CompetitorRepository.getInstance(((DalveNoApplication) application).getDatabase())
                        .getCompetitors();
    }

    public LiveData<List<CompetitorBrandDTO>> getCompetitorBrands() {
        return competitorBrands;
    }

    public LiveData<List<Salesperson>> getBrandItems() {
        return brandItems;
    }

    public ObservableField<String> getSearchText() {
        return searchText;
    }

    /**
     * Returned as MutableLiveData with no matching setter, so the selected brand can only be
     * written through this object.
     */
    public MutableLiveData<Salesperson> getSelectedBrand() {
        return selectedBrand;
    }

    public LiveData<List<CompetitorItem>> getSelectedProducts() {
        return selectedProducts;
    }

    public LiveData<List<CompetitorItem>> getCompetitorProducts() {
        return competitorProducts;
    }

    public ObservableField<String> getSearchCode() {
        return searchCode;
    }

    public boolean isViewAllowed() {
        return viewAllowed;
    }

    public void setCompetitorBrands(List<CompetitorBrandDTO> competitorBrands) {
        // LiveData requires setValue to be called on the main thread; the same holds for the other
        // list setters here.
        this.competitorBrands.setValue(competitorBrands);
    }

    public void setSearchText(String searchText) {
        this.searchText.set(searchText);
    }

    public void setSelectedProducts(List<CompetitorItem> selectedProducts) {
        this.selectedProducts.setValue(selectedProducts);
    }

    public void setCompetitorProducts(List<CompetitorItem> competitorProducts) {
        this.competitorProducts.setValue(competitorProducts);
    }
}
