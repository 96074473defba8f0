/*
 * Exposes one product record loaded by id from ProductRepository, plus two values derived from it.
 * product is a MediatorLiveData fed by the repository's LiveData. imageUrls maps each product
 * through ProductHelper, and productName maps that list through ProductHelper again. Both
 * recompute whenever the source emits, and only while they are observed.
 */
package com.dalveno.generic.ui.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.CustomerProfile;
import app.repository.ProductRepository;
import app.util.ProductHelper;

import com.dalveno.generic.DalveNoApplication;

import java.util.List;

public class ProductViewModel extends AndroidViewModel {
    private MediatorLiveData<CustomerProfile> product = new MediatorLiveData<>();
    private LiveData<List<String>> imageUrls = Transformations.map(product, ProductHelper::getProductNames);
    /**
     * Chained on imageUrls, so it recomputes each time that list changes.
     */
    private LiveData<String> productName = Transformations.map(imageUrls, ProductHelper::getFirstOf);

    public static class ProductViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final Application application;
        private Long productId;

        public ProductViewModelFactory(Application application, Long productId) {
            this.application = application;
            this.productId = productId;
        }


        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is ignored; this factory always builds a ProductViewModel with
            // the stored id.
            return (T) new ProductViewModel(application, this.productId);
        }
    }

    public ProductViewModel(@NonNull Application application, Long productId) {
        super(application);
        // Assumes the Application is a DalveNoApplication; the cast throws otherwise.
        ProductRepository productRepository = ProductRepository.getInstance(((DalveNoApplication) application).getDatabase());
        // productId may be null when the caller passed none, and it goes to the repository
        // unchanged.
        LiveData<CustomerProfile> customerProfileLiveData =
                productRepository.findById(productId);
        product.addSource(customerProfileLiveData, product::postValue);
    }

    public LiveData<List<String>> getImageUrls() {
        return imageUrls;
    }

    public LiveData<CustomerProfile> getProduct() {
        return product;
    }

    public LiveData<String> getProductName() {
        return productName;
    }


}
