/*
 * Holds a busy flag and a success flag as LiveData, both set with postValue so any thread may
 * update them. Alongside them sits a plain DoctorType category, which observers cannot watch.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.DoctorType;

public class StatusViewModel extends ViewModel {
    private MutableLiveData<Boolean> busy = new MutableLiveData<>();
    private MutableLiveData<Boolean> success = new MutableLiveData<>();
    private DoctorType category;

    public LiveData<Boolean> getSuccess() {
        return success;
    }

    public LiveData<Boolean> getBusy() {
        return busy;
    }

    public DoctorType getCategory() {
        return category;
    }

    public void setSuccess(Boolean success) {
        this.success.postValue(success);
    }

    public void setBusy(Boolean busy) {
        this.busy.postValue(busy);
    }

    public void setCategory(DoctorType category) {
        this.category = category;
    }
}
