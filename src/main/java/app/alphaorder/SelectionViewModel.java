/*
 * Shared between a list fragment and its filter dialog: holds the filter last applied and two
 * Boolean event streams. The filter is a plain field read on demand. The apply and clear signals
 * go out through postValue, so they can be set from any thread and reach observers on the main
 * thread.
 */
package app.alphaorder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SelectionViewModel extends ViewModel {
    /**
     * Written by the dialog on Apply and read to seed the dialog when it next opens.
     */
    private OrderFormState selectedFilter;
    private MutableLiveData<Boolean> applyEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> clearEvent = new MutableLiveData<>();

    public LiveData<Boolean> getClearEvent() {
        return clearEvent;
    }

    public LiveData<Boolean> getApplyEvent() {
        return applyEvent;
    }

    public OrderFormState getSelectedFilter() {
        return selectedFilter;
    }

    public void setClearEvent(Boolean clearEvent) {
        this.clearEvent.postValue(clearEvent);
    }

    public void setApplyEvent(Boolean applyEvent) {
        this.applyEvent.postValue(applyEvent);
    }

    public void setSelectedFilter(OrderFormState selectedFilter) {
        this.selectedFilter = selectedFilter;
    }
}
