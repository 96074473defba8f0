/*
 * Activity-wide state shared between the payment list and its filter dialog: a refresh trigger and
 * a loading flag as LiveData, plus the chosen filter as a plain field. Readers fetch the filter
 * with getSelectedFilter.
 */
package payment.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.DateRangeFilter2;

public class SharedPaymentViewModel extends ViewModel {
    private MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Not LiveData, so setting it notifies nobody; the filter dialog follows setSelectedFilter
     * with setRefreshTrigger.
     */
    private DateRangeFilter2 selectedFilter;

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<Boolean> getRefreshTrigger() {
        return refreshTrigger;
    }

    public DateRangeFilter2 getSelectedFilter() {
        return selectedFilter;
    }

    public void setLoadingState(Boolean loadingState) {
        this.loadingState.postValue(loadingState);
    }

    public void setRefreshTrigger(Boolean refreshTrigger) {
        this.refreshTrigger.postValue(refreshTrigger);
    }

    public void setSelectedFilter(DateRangeFilter2 selectedFilter) {
        this.selectedFilter = selectedFilter;
    }
}
