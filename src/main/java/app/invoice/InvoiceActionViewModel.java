/*
 * Holds UI state for an invoice action screen. Loading and saved flags are observable LiveData,
 * while the selected Plan is a plain field that notifies no one.
 */
package app.invoice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Plan;

public class InvoiceActionViewModel extends ViewModel {
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private MutableLiveData<Boolean> savedState = new MutableLiveData<>();
    private Plan selectedItem;

    public LiveData<Boolean> getSavedState() {
        return savedState;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public Plan getSelectedItem() {
        return selectedItem;
    }

    /**
     * setValue must be called on the main thread, and observers see the new value immediately.
     */
    public void setSavedState(Boolean savedState) {
        this.savedState.setValue(savedState);
    }

    public void setLoadingState(Boolean loadingState) {
        this.loadingState.setValue(loadingState);
    }

    /**
     * Not LiveData, so screens must read it with getSelectedItem instead of observing it.
     */
    public void setSelectedItem(Plan selectedItem) {
        this.selectedItem = selectedItem;
    }
}
