/*
 * Holds a single nullable Boolean in LiveData. setEnabled posts it, so observers receive it on a
 * later main-thread pass, and only the last of several quick posts.
 */
package app.chemist2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FlagViewModel extends ViewModel {

    private MutableLiveData<Boolean> enabled;

    public FlagViewModel() {
        super();
        enabled = new MutableLiveData<>();
    }

    public LiveData<Boolean> getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean value) {
        enabled.postValue(value);
    }

}
