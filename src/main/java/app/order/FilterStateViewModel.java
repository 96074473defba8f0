/*
 * Holds the order filter at activity level so the list screen and the filter dialog share it. The
 * filter is a plain field, read and written directly, while enabled and applied are LiveData that
 * observers can react to.
 */
package app.order;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.MarketData;

public class FilterStateViewModel extends ViewModel {

    private MutableLiveData<Boolean> enabled;
    private MutableLiveData<Boolean> applied;
    /**
     * Not LiveData: nothing is notified on change, and readers such as the dialog fetch it when
     * they open.
     */
    private MarketData filter;

    public FilterStateViewModel() {
        this.applied = new MutableLiveData<>();
        this.enabled = new MutableLiveData<>();
    }

    public LiveData<Boolean> getEnabled() {
        return enabled;
    }

    public LiveData<Boolean> getApplied() {
        return applied;
    }

    public MarketData getFilter() {
        return filter;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled.postValue(enabled);
    }

    /**
     * postValue may be called from any thread; observers get the flag later on the main thread.
     */
    public void setApplied(Boolean applied) {
        this.applied.postValue(applied);
    }

    public void setFilter(MarketData filter) {
        this.filter = filter;
    }
}
