/*
 * Holds the filter dialog's working ticket and the route steps offered in its spinner.
 */
package app.syvanor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.RouteStep;
import app.model2.Ticket;
import app.repository.UserRoleRepository2;
import app.util.UserPrefs;

import com.dalveno.generic.DalveNoApplication;

import app.common.SingleLiveEvent;

import java.util.List;

public class FilterViewModel extends AndroidViewModel {

    /**
     * Starts with no value, which the dialog reads as not yet seeded from the shared model.
     */
    private final SingleLiveEvent<Ticket> selectedLiveData = new SingleLiveEvent<>();
    private final LiveData<List<RouteStep>> usersLiveData;

    public FilterViewModel(@NonNull Application application) {
        super(application);

        // Queried once at construction with the user role rank from UserPrefs, and the same
        // LiveData is returned on every call. The cast requires the app's own Application
        // subclass.
        usersLiveData = UserRoleRepository2.getInstance(((DalveNoApplication) application).getDatabase())
                .findByLevel(UserPrefs.getUserRoleRank(application.getApplicationContext()));
    }

    public LiveData<Ticket> getSelectedLiveData() {
        return selectedLiveData;
    }

    public LiveData<List<RouteStep>> getUsersLiveData() {
        return usersLiveData;
    }

    public void setSelected(Ticket ticket) {
        selectedLiveData.setValue(ticket);
    }
}
