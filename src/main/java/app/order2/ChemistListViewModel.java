/*
 * Exposes every customer visit plan stored in the application database as LiveData. The query is
 * obtained once in the constructor from the RecordRepository instance for that database, so the
 * same LiveData serves the ViewModel for its whole life.
 */
package app.order2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.CustomerVisitPlan;

import com.dalveno.generic.DalveNoApplication;

import java.util.List;

import app.repository.RecordRepository;

public class ChemistListViewModel extends AndroidViewModel {

    private LiveData<List<CustomerVisitPlan>> chemists;

    public ChemistListViewModel(@NonNull Application application) {
        super(application);
        // The application object must be a DalveNoApplication, or this cast throws.
        DalveNoApplication application1 = (DalveNoApplication) getApplication();
        RecordRepository repository = RecordRepository.getInstance(application1.getDatabase());
        this.chemists = repository.getAll();

    }

    public LiveData<List<CustomerVisitPlan>> getChemists() {
        return chemists;
    }
}
