/*
 * Holds the working filter that the list filter dialog edits, as a SingleLiveEvent. On creation it
 * calls getActive on the chemist repository built from the application database.
 */
package app.zenbetec;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.DalveNoApplication;

import app.repository.ChemistRepository;
import app.common.SingleLiveEvent;

public class ChemistListViewModel extends AndroidViewModel {

    private SingleLiveEvent<JalvoRoFilter> chemistFilter = new SingleLiveEvent<>();

    public ChemistListViewModel(Application application) {
        super(application);

        // The cast needs the app's Application subclass to be DalveNoApplication; any other type
        // throws ClassCastException.
        DalveNoApplication applicationInstance = (DalveNoApplication) application;
        ChemistRepository.getInstance(applicationInstance.getDatabase()).getActive();
    }

    /**
     * Uses setValue, so it must be called on the main thread. A read through getFilter right after
     * it returns the new filter.
     */
    public void setFilter(JalvoRoFilter filter) {
        chemistFilter.setValue(filter);
    }

    public LiveData<JalvoRoFilter> getFilter() {
        return chemistFilter;
    }

}
