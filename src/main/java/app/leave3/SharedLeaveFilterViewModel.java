/*
 * Carries filter state between the leave filter dialog and the screen it filters; the dialog
 * reaches it through the activity scope. The chosen filter is a plain field read on demand. Apply,
 * reset and dialog visibility are Boolean LiveData flags that observers react to. The filter must
 * be set before a flag is raised so the reader sees the new filter.
 */
package app.leave3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Journey;

public class SharedLeaveFilterViewModel extends ViewModel {

    private MutableLiveData<Boolean> applyRequested = new MutableLiveData<>();
    private MutableLiveData<Boolean> resetRequested = new MutableLiveData<>();
    private MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();

    /**
     * Not observable: setting it notifies no one, which is why it is written before applyRequested
     * is raised.
     */
    private Journey selectedFilter;

    public LiveData<Boolean> getResetRequested() {
        return resetRequested;
    }

    public LiveData<Boolean> getApplyRequested() {
        return applyRequested;
    }

    public Journey getSelectedFilter() {
        return selectedFilter;
    }

    public LiveData<Boolean> getDialogVisible() {
        return dialogVisible;
    }

    public void setResetRequested(Boolean resetRequested) {
        this.resetRequested.postValue(resetRequested);
    }

    public void setApplyRequested(Boolean applyRequested) {
        this.applyRequested.postValue(applyRequested);
    }

    public void setSelectedFilter(Journey selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    public void setDialogVisible(Boolean dialogVisible) {
        this.dialogVisible.postValue(dialogVisible);
    }
}
