/*
 * Exposes the saved orders to the UI as LiveData from ProductRepository2.getProducts, backed by
 * the application's database. The LiveData is obtained once in the constructor and then returned
 * unchanged, so every observer shares the same source.
 */
package app.order;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.DmsOrder;

import com.dalveno.generic.DalveNoApplication;

import java.util.List;

import app.repository.ProductRepository2;

public class SavedOrderViewModel extends AndroidViewModel {

    @NonNull
    private final LiveData<List<DmsOrder>> savedOrders;

    public SavedOrderViewModel(@NonNull Application application) {
        super(application);
        // Requires the running Application to be a DalveNoApplication to reach its database.
        ProductRepository2 productRepository = ProductRepository2.getInstance(((DalveNoApplication) getApplication()).getDatabase());
        savedOrders = productRepository.getProducts();
    }

    @NonNull
    public LiveData<List<DmsOrder>> getSavedOrders() {
        return savedOrders;
    }
}
