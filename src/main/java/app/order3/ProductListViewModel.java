package app.order3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.CustomerProfile;

import app.repository.ProductRepository;

import com.dalveno.generic.DalveNoApplication;

import java.util.List;

/**
 * Requires the Application to be a DalveNoApplication, or the cast throws ClassCastException.
 * findActive is called once per view model instance, so every observer shares the same LiveData.
 */
public class ProductListViewModel extends AndroidViewModel {

  private LiveData<List<CustomerProfile>> products;

  public ProductListViewModel(Application application) {
    super(application);
    this.products =
        ProductRepository.getInstance(((DalveNoApplication) this.getApplication()).getDatabase())
            .findActive();
  }

  public LiveData<List<CustomerProfile>> getProducts() {
    return products;
  }
}
