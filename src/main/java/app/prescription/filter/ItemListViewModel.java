/*
 * Exposes a list of ProductCatalogItem taken from TargetRepository.observeAll and lets the screen
 * record a log entry through LogRepository. Both repositories are built on the application's one
 * AppDatabase. The item list is passed through a MediatorLiveData, so the screen always observes
 * the same LiveData object.
 */
package app.prescription.filter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.distribution.ProductCatalogItem;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import app.repository.LogRepository;
import app.repository.TargetRepository;

import enums.LogCategory;

public class ItemListViewModel extends AndroidViewModel {
    private MediatorLiveData<List<ProductCatalogItem>> items;
    private final LogRepository repository;

    public ItemListViewModel(Application application) {
        super(application);
        this.items = new MediatorLiveData<>();
        // Starts as null, so an observer sees null rather than an empty list until the repository
        // source first emits.
        this.items.setValue(null);
        final AppDatabase db = ((DalveNoApplication) application).getDatabase();
        TargetRepository targetRepository = TargetRepository.getInstance(db);
        repository = LogRepository.getInstance(db);
        // The mediator pulls from the repository source only while it has an active observer, and
        // it forwards each emitted list unchanged.
        items.addSource(targetRepository.observeAll(), this.items::setValue);
    }

    public LiveData<List<ProductCatalogItem>> getItems() {
        return items;
    }

    public void updateStatus(LogCategory location, String identifier) {
        repository.log(location, identifier);
    }
}
