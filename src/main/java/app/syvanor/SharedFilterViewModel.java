/*
 * Carries state shared through the activity between the filter dialog and its host: the applied
 * ticket as a plain field, plus loading and success flags as LiveData.
 */
package app.syvanor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Ticket;

public class SharedFilterViewModel extends ViewModel {
    private final androidx.lifecycle.MutableLiveData<Boolean> successState = new androidx.lifecycle.MutableLiveData<>();
    private final androidx.lifecycle.MutableLiveData<Boolean> loadingState = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Not LiveData, so a change is seen only by calling getSelected.
     */
    private Ticket selected;

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingState;
    }

    public LiveData<Boolean> getSuccessLiveData() {
        return successState;
    }

    public Ticket getSelected() {
        return selected;
    }

    /**
     * Both setters use postValue, so they may be called off the main thread and their values are
     * delivered later on it.
     */
    public void setLoading(Boolean isLoading) {
        this.loadingState.postValue(isLoading);
    }

    public void setSuccess(Boolean isSucceeded) {
        this.successState.postValue(isSucceeded);
    }

    public void setSelected(Ticket selected) {
        this.selected = selected;
    }
}
