/*
 * Holds one Boolean LiveData for a fragment or activity to observe. setFlag posts, so it can be
 * called from any thread, and the value stays null until first set.
 */
package app.dashboard2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FlagViewModel extends ViewModel {

    private MutableLiveData<Boolean> flag = new MutableLiveData<>();

    public LiveData<Boolean> getFlag() {
        return flag;
    }

    public void setFlag(Boolean value) {
        flag.postValue(value);
    }

}
