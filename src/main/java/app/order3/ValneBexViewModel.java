/*
 * Holds the fetched stock list as LiveData. OrderProductDialog observes it and passes each value
 * to its adapter.
 */
package app.order3;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.dms.ValneBexListByMarketDto;

import app.util2.CollectionUtils;

import java.util.List;

public class ValneBexViewModel extends AndroidViewModel {
    private MutableLiveData<List<ValneBexListByMarketDto>> products;

    public ValneBexViewModel(@NonNull Application application) {
        super(application);
        this.products = new MutableLiveData<>();
        initContext(application.getApplicationContext());
    }

    private void initContext(Context context) {

    }

    /**
     * Combines the current value with the new list through CollectionUtils.merge and publishes the
     * result; setValue must be called on the main thread.
     */
    public void addProducts(List<ValneBexListByMarketDto> list) {
        List<ValneBexListByMarketDto> newList = CollectionUtils.merge(products.getValue(), list);
        setProducts(newList);
    }

    public LiveData<List<ValneBexListByMarketDto>> getProducts() {
        return products;
    }

    /**
     * Publishes null, which observers receive like any other value.
     */
    public void clearProducts() {
        setProducts(null);
    }

    public void setProducts(List<ValneBexListByMarketDto> products) {
        this.products.setValue(products);
    }

    public void setLimit(int limit) {
    }
}
