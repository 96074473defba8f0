/*
 * Passes a selected user between screens through a SingleLiveEvent exposed as read-only LiveData.
 */
package app.market;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.common.SingleLiveEvent;

import app.model2.Holder;

public class UserSelectionViewModel extends AndroidViewModel {
    private SingleLiveEvent<Holder> user = new SingleLiveEvent<>();

    public UserSelectionViewModel(Application application) {
        super(application);
    }

    public LiveData<Holder> getUserLiveData(){
        return user;
    }

    public void setUser(Holder user) {
        // Uses setValue rather than postValue, so it must be called on the main thread, as
        // LiveData.setValue requires.
        this.user.setValue(user);
    }
}
