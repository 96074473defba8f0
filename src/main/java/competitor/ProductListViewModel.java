/*
 * Exposes the competitor product list from the app database through the
 * CompetitorProductRepository singleton. The LiveData is fetched once in the constructor, so every
 * observer of this ViewModel shares the same stream for its lifetime.
 */
package competitor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.RouteAssignment;
import app.repository.CompetitorProductRepository;

import com.dalveno.generic.DalveNoApplication;

import java.util.List;

/**
 * View Model for Competitor Product List
 */
public class ProductListViewModel extends AndroidViewModel {

    private LiveData<List<RouteAssignment>> products;

    public ProductListViewModel(@NonNull Application application) {
        super(application);
        CompetitorProductRepository repository = CompetitorProductRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
        this.products = repository.getCompetitorProducts();
    }

    public LiveData<List<RouteAssignment>> getProducts() {
        return products;
    }
}
