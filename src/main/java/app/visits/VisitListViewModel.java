/*
 * Activity-scoped state of the visit screens: the Period the visit list loads with, which the
 * filter dialog copies and replaces, and two flags the list observes to load again. reload is set
 * when a filter is applied; refresh when a visit was added, edited or approved. The list sets each
 * flag back to false once it has reloaded.
 */
package app.visits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Period;

public class VisitListViewModel extends ViewModel {
    private final MutableLiveData<Boolean> refresh = new MutableLiveData<>();
    private final MutableLiveData<Boolean> reload = new MutableLiveData<>();
    /**
     * Not observable: the list reads it when it loads.
     */
    private Period dateFilter;

    public Period getDateFilter() {
        return dateFilter;
    }

    public void setDateFilter(Period dateFilter) {
        this.dateFilter = dateFilter;
    }

    public LiveData<Boolean> getRefresh() {
        return refresh;
    }

    public void setRefresh(Boolean refresh) {
        this.refresh.setValue(refresh);
    }

    public LiveData<Boolean> getReload() {
        return reload;
    }

    public void setReload(Boolean reload) {
        this.reload.setValue(reload);
    }
}
