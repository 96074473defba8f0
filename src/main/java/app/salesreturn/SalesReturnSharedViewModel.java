/*
 * Activity-scoped state of the sales return screens: the Booking filter the list loads with, which
 * its filter dialog copies and replaces, and two flags. reload is set when a new filter is
 * applied and makes the list load again; refresh makes both the list and an open details screen
 * load again. Each observer sets its flag back to false once it has acted.
 */
package app.salesreturn;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Booking;

public class SalesReturnSharedViewModel extends ViewModel {
    private final MutableLiveData<Boolean> refresh = new MutableLiveData<>();
    private final MutableLiveData<Boolean> reload = new MutableLiveData<>();
    /**
     * Not observable: readers take it when they load.
     */
    private Booking filter;

    public Booking getFilter() {
        return filter;
    }

    public void setFilter(Booking filter) {
        this.filter = filter;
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
