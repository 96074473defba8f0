/*
 * Exposes all saved doctor visits as LiveData, taken once from a repository over the application's
 * database when the view model is built.
 */
package app.doctorvisit;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.TripRecord;

import com.dalveno.generic.DalveNoApplication;

import java.util.List;

import app.repository.TypeRepository;

/**
 * Saved doctor visit list view model
 */
public class VisitListViewModel extends AndroidViewModel {

    private LiveData<List<TripRecord>> visits;

    public VisitListViewModel(Application application) {
        super(application);
        // Because the fetch happens in the constructor, the same LiveData is kept across
        // configuration changes for as long as the view model lives.
        visits = TypeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).getAll();
    }

    public LiveData<List<TripRecord>> getVisits() {
        return visits;
    }
}
