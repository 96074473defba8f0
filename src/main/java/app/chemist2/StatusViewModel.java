/*
 * Holds progress and loading flags as LiveData, plus a session reference as a plain field. Both
 * flags are set with postValue, so background callbacks can update them; changing the session
 * notifies nobody.
 */
package app.chemist2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.AppSession;

public class StatusViewModel extends ViewModel {
    private MutableLiveData<Boolean> progressVisible;
    private MutableLiveData<Boolean> loadingState;
    /**
     * Null until setSession is called.
     */
    private AppSession session;

    public StatusViewModel() {
        super();
        progressVisible = new MutableLiveData<>();
        loadingState = new MutableLiveData<>();
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public AppSession getSession() {
        return session;
    }

    public void setLoadingState(Boolean value) {
        loadingState.postValue(value);
    }

    public void setProgressVisible(Boolean value) {
        progressVisible.postValue(value);
    }

    public void setSession(AppSession session) {
        this.session = session;
    }

}
