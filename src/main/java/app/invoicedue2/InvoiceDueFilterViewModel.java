/*
 * Holds the invoice-due filter and an applied flag for the filter dialog and its host. Only
 * applied is observable; filter is a plain field that readers must poll. setApplied posts, so it
 * can be called from any thread, and the value reaches observers later on the main thread.
 */
package app.invoicedue2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model2.Availability;

public class InvoiceDueFilterViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> applied = new MutableLiveData<>();
    private Availability filter;

    public InvoiceDueFilterViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getApplied() {
        return applied;
    }

    public Availability getFilter() {
        return filter;
    }

    public void setApplied(Boolean applied) {
        this.applied.postValue(applied);
    }

    public void setFilter(Availability filter) {
        this.filter = filter;
    }
}
