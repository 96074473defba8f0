/*
 * Shares state between site screens, and the filter dialog gets it from the activity scope. The
 * loading and saving flags are exposed as LiveData and set through postValue from any thread. The
 * selected filter is a plain field that is read on demand and never notifies observers.
 */
package app.site2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Reminder;

public class SharedSiteViewModel extends ViewModel {

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> saving = new MutableLiveData<>();
    private Reminder selectedFilter;

    public LiveData<Boolean> getSaving() {
        return saving;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public Reminder getSelectedFilter() {
        return selectedFilter;
    }

    public void setSaving(Boolean saving) {
        this.saving.postValue(saving);
    }

    public void setLoading(Boolean loading) {
        this.loading.postValue(loading);
    }

    public void setSelectedFilter(Reminder selectedFilter) {
        this.selectedFilter = selectedFilter;
    }
}
