/*
 * Supplies the user list for the user selection dialog by forwarding the repository's current-user
 * LiveData through a MediatorLiveData. It also keeps the showAll flag that the dialog reads to
 * choose single or multiple selection.
 */
package app.daldeno;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.distribution.UserAccount;

import java.util.Calendar;
import java.util.List;

import app.repository.UserRepository;

public class UserListViewModel extends AndroidViewModel {

    private AppDatabase database;
    private MediatorLiveData<List<UserAccount>> usersData = new MediatorLiveData<>();
    /**
     * Read by the dialog to choose between the multi-select and click adapters; not observable.
     */
    private boolean showAll;

    public UserListViewModel(Application application) {
        super(application);
        database = ((DalveNoApplication) application).getDatabase();

        // Fetched once per view model, so the lookup isn't repeated when the dialog is recreated.
        LiveData<List<UserAccount>> allUsers = UserRepository.getInstance(database).findCurrent(getApplication().getApplicationContext());

        // postValue hands each list to observers on the main thread; lists posted in quick
        // succession collapse into the last.
        usersData.addSource(allUsers, usersData::postValue);
    }

    public LiveData<List<UserAccount>> getUsers() {
        return usersData;
    }

    public void setFilterDate(Calendar filterDate) {
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void selectUser(UserAccount user) {
    }
}
