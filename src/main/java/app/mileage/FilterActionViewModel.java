/*
 * Holds saving and loading flags and the applied filter Draft. MileageFilterDialog gets this model
 * from the activity scope and posts the chosen Draft here on Apply. The flags use postValue and
 * may be set from any thread, but postFilter uses setValue and must run on the main thread.
 */
package app.mileage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Draft;

import app.common.SingleLiveEvent;

public class FilterActionViewModel extends ViewModel {
    private MutableLiveData<Boolean> saving;
    private MutableLiveData<Boolean> loading;
    private SingleLiveEvent<Draft> filterEvent;

    public FilterActionViewModel() {
        filterEvent = new SingleLiveEvent<>();
        saving = new MutableLiveData<>();
        loading = new MutableLiveData<>();
    }

    public LiveData<Boolean> getSaving() {
        return saving;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Draft> getFilterEvent() {
        return filterEvent;
    }

    public void setSaving(Boolean saving) {
        this.saving.postValue(saving);
    }

    public void setLoading(Boolean loading) {
        this.loading.postValue(loading);
    }

    public void postFilter(Draft draft) {
        this.filterEvent.setValue(draft);
    }
}
