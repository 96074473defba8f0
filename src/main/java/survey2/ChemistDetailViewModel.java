/*
 * Loads a UserAccount by id from the app database and exposes it as LiveData, along with
 * refreshing, ready and load-failure flags. setChemistId stores the id and calls loadChemist.
 * loadChemist gets the repository's LiveData for that id and adds it as a source of the chemist
 * mediator, which copies each value the source emits. The database comes from the application
 * object, so the cast in the constructor needs the app's own Application subclass.
 */
package survey2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.distribution.UserAccount;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.repository.UserRepository;

public class ChemistDetailViewModel extends AndroidViewModel {
    /**
     * Plain fields, not observable; callers read them through isRefreshing and isReady.
     */
    private boolean refreshing;
    private boolean ready;
    private MutableLiveData<Boolean> loadFailed = new MutableLiveData<>();
    private AppDatabase database;
    private Long chemistId;
    private MediatorLiveData<UserAccount> chemist = new MediatorLiveData<>();
    private LiveData<UserAccount> chemistSource;

    public ChemistDetailViewModel(@NonNull Application application) {
        super(application);
        // The cast fails if the Application is of any other class.
        database = ((DalveNoApplication) getApplication()).getDatabase();
    }

    private void loadChemist(Long id) {
        UserRepository repository = UserRepository.getInstance(database);
        LiveData<UserAccount> source = repository.findById(id);
        if (chemistSource != null) {
            chemist.removeSource(chemistSource);
        }
        chemistSource = source;
        // The source feeds the mediator only while the mediator has active observers, so the
        // account arrives only once something observes getChemist.
        chemist.addSource(source, new Observer<UserAccount>() {
            @Override
            public void onChanged(UserAccount userAccount) {
                chemist.postValue(userAccount);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public LiveData<UserAccount> getChemist() {
        return chemist;
    }

    public Long getChemistId() {
        return chemistId;
    }

    public LiveData<Boolean> getLoadFailed() {
        return loadFailed;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setReady(Boolean ready) {
        // The Boolean is unboxed here, so passing null throws a NullPointerException.
        this.ready = ready;
    }

    public void setChemistId(Long chemistId) {
        // The id is stored before loading starts, so getChemistId reflects the requested id at
        // once.
        this.chemistId = chemistId;
        loadChemist(chemistId);
    }

    public void setLoadFailed(Boolean loadFailed) {
        this.loadFailed.postValue(loadFailed);
    }
}
