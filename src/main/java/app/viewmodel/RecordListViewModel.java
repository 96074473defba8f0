/*
 * Exposes the current user accounts loaded through UserRepository, plus a separate list of search
 * results. records relays the repository LiveData with setValue, while setSearchResults posts from
 * any thread. The two lists are independent, so setting search results leaves records untouched.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.UserAccount;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import app.repository.UserRepository;

public class RecordListViewModel extends AndroidViewModel {
    private AppDatabase database;
    private MediatorLiveData<List<UserAccount>> records = new MediatorLiveData<>();
    private MutableLiveData<List<UserAccount>> searchResults = new MutableLiveData<>();

    public RecordListViewModel(Application application) {
        super(application);
        database = ((DalveNoApplication) application).getDatabase();
        LiveData<List<UserAccount>> source = UserRepository.getInstance(database).findCurrent(getApplication().getApplicationContext());
        // The source is attached once at construction, so records follows the repository for the
        // lifetime of this view model.
        records.addSource(source, records::setValue);
    }

    public LiveData<List<UserAccount>> getRecords() {
        return records;
    }

    public LiveData<List<UserAccount>> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<UserAccount> searchResults) {
        this.searchResults.postValue(searchResults);
    }
}
