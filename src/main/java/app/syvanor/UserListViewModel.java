/*
 * Exposes the user list for a screen through a MediatorLiveData. Its one attached source is the
 * repository query for the latest filter, starting with null filters at construction.
 */
package app.syvanor;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.distribution.UserAccount;
import app.model2.Ticket;
import app.repository.UserRepository;

import com.dalveno.generic.DalveNoApplication;

import java.util.List;

public class UserListViewModel extends AndroidViewModel {

    private final MediatorLiveData<List<UserAccount>> usersLiveData = new MediatorLiveData<>();
    /**
     * The source currently attached to the mediator, kept so the next loadUsers can detach it.
     */
    private LiveData<List<UserAccount>> usersSource;
    private final UserRepository repository;

    public UserListViewModel(@NonNull Application application) {
        super(application);
        // The cast requires the app's own Application subclass, which supplies the database for
        // the repository.
        repository = UserRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
        Context context = application.getApplicationContext();
        // Loads once at construction with null filters, so getUsers has a source before any caller
        // asks for one.
        loadUsers(context, null);
    }

    public LiveData<List<UserAccount>> getUsers() {
        return usersLiveData;
    }

    /**
     * Each call adds a new repository source to the mediator and removes the one from the previous
     * call, so only the latest filter updates getUsers.
     */
    public void loadUsers(Context context, Ticket filters) {
        LiveData<List<UserAccount>> dbResult = repository.findByFilter(context, filters);
        if (usersSource != null) usersLiveData.removeSource(usersSource);
        usersSource = dbResult;
        // postValue forwards each repository emission to the mediator; if several arrive before
        // the main thread runs, only the latest is delivered.
        usersLiveData.addSource(dbResult, usersLiveData::postValue);
    }
}
