/*
 * Exposes the product-type lookups, read from the settings repository of the app database, as
 * LiveData for a screen to observe.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.distribution.Lookup;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import app.repository.SettingRepository;

public class ProductTypeViewModel extends AndroidViewModel {
    private MediatorLiveData<List<Lookup>> productTypes = new MediatorLiveData<>();

    public ProductTypeViewModel(Application application) {
        super(application);
        AppDatabase database = ((DalveNoApplication) application).getDatabase();
        // Starts at null so observers see an empty state until the repository's first list
        // arrives; after that, each list replaces the previous one.
        productTypes.setValue(null);
        SettingRepository settingRepository = SettingRepository.getInstance(database);
        productTypes.addSource(
                settingRepository.getSettings(),
                source -> productTypes.setValue(source));
    }

    public LiveData<List<Lookup>> getProductTypes() {
        return productTypes;
    }
}
