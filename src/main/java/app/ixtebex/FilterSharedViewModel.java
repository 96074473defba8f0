/*
 * Holds loading and saving flags as observable values plus a plain Schedule selection, so screens
 * sharing one instance can watch progress and hand a chosen schedule to each other.
 */
package app.ixtebex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Schedule;

public class FilterSharedViewModel extends ViewModel {
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> saving = new MutableLiveData<>();
    /**
     * Not observable: a reader sees a new selection only by calling getSelection after
     * setSelection.
     */
    private Schedule selection;

    public LiveData<Boolean> getSaving() {
        return saving;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public Schedule getSelection() {
        return selection;
    }

    public void setSaving(Boolean value) {
        this.saving.postValue(value);
    }

    public void setLoading(Boolean value) {
        this.loading.postValue(value);
    }

    public void setSelection(Schedule value) {
        this.selection = value;
    }
}
