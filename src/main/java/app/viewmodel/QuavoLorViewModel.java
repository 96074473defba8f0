/*
 * Holds the state of one Rx survey screen: the survey being viewed, its detail rows, and a map of
 * product quantities keyed by id. setQuantities rebuilds the list of selected products, meaning
 * records with a count above zero, and the set of their parent ids. It then posts that list
 * through the products LiveData. putQuantity and removeQuantity edit the map in place without
 * rebuilding, so setQuantities must be called again for the product list to follow.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.generic.dto.QuavoLorDetailDTO;

import app.model3.OfferRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuavoLorViewModel extends AndroidViewModel {

    private MutableLiveData<QuavoLorDTO> survey;
    private List<QuavoLorDetailDTO> details;
    private Map<Long, OfferRecord> quantities;
    /**
     * Parent ids of products with a positive count; refilled on every setQuantities.
     */
    private Set<Long> selectedProductIds;
    private MediatorLiveData<List<OfferRecord>> products;

    public QuavoLorViewModel(@NonNull Application application) {
        super(application);
        DalveNoApplication myApplication = (DalveNoApplication) application;
        myApplication.getDatabase();
        application.getApplicationContext();

        survey = new MutableLiveData<>();
        selectedProductIds = new HashSet<>();
        products = new MediatorLiveData<>();
        new MediatorLiveData<>();
        // Starts null; putQuantity relies on setQuantities having supplied a map first.
        quantities = null;
    }

    public LiveData<QuavoLorDTO> getSurvey() {
        return survey;
    }

    public void setSurvey(QuavoLorDTO survey) {
        this.survey.postValue(survey);
    }

    public void setDetails(List<QuavoLorDetailDTO> details) {
        this.details = details;
    }

    public Map<Long, OfferRecord> getQuantities() {
        return quantities;
    }

    public void setQuantities(Map<Long, OfferRecord> quantities) {
        this.quantities = quantities;
        updateSelectedProducts(quantities);
    }

    /**
     * Clears first so ids from an earlier map do not linger. A null or empty map posts null, and a
     * map whose counts are all null or zero posts an empty list. For example, counts {1:3, 2:0}
     * post only the record with count 3.
     */
    private void updateSelectedProducts(Map<Long, OfferRecord> quantities) {
        selectedProductIds.clear();
        List<OfferRecord> products = null;
        if (quantities != null && !quantities.isEmpty()) {
            products = new ArrayList<>();
            for (Long id : quantities.keySet()) {
                OfferRecord item = quantities.get(id);
                if (item != null && item.getCount() != null && item.getCount() > 0) {
                    products.add(item);
                    selectedProductIds.add(item.getParentId());
                }
            }
        }
        setProducts(products);
    }

    public LiveData<List<OfferRecord>> getProducts() {
        return products;
    }

    public void putQuantity(Long key, OfferRecord viewModel) {
        quantities.put(key, viewModel);
    }

    public void removeQuantity(Long key) {
        if (quantities != null) quantities.remove(key);
    }

    /**
     * Posts rather than sets, so it may be called from any thread; the value reaches observers on
     * the main thread.
     */
    public void setProducts(List<OfferRecord> products) {
        this.products.postValue(products);
    }
}
