/*
 * Passes the applied filter from the filter dialog to its parent fragment. The filter is a plain
 * field read on demand, while applied is LiveData the parent can observe.
 */
package app.zenbetec;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedFilterViewModel extends ViewModel {

    private MutableLiveData<Boolean> applied = new MutableLiveData<>();
    private JalvoRoFilter filter;

    public LiveData<Boolean> getApplied() {
        return applied;
    }

    public JalvoRoFilter getFilter() {
        return filter;
    }

    /**
     * Posted, so observers see it later on the main thread, after setFilter has already stored the
     * filter.
     */
    public void setApplied(Boolean applied) {
        this.applied.postValue(applied);
    }

    public void setFilter(JalvoRoFilter filter) {
        this.filter = filter;
    }

}
