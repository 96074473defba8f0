/*
 * Holds a screen's progress and error flags as observable LiveData, plus a date range session and
 * an active flag kept as plain fields. All of them live as long as the view model.
 */
package app.attendance.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model2.DateRangeInfo;

public class StatusViewModel extends ViewModel {
    private MutableLiveData<Boolean> progressState;
    private MutableLiveData<Boolean> errorState;
    /**
     * Session and active are not observable, so readers must call the getters after they are set.
     */
    private DateRangeInfo session;
    private boolean active;

    public StatusViewModel() {
        progressState = new MutableLiveData<>();
        errorState = new MutableLiveData<>();
    }

    public LiveData<Boolean> getErrorState() {
        return errorState;
    }

    public LiveData<Boolean> getProgressState() {
        return progressState;
    }

    public DateRangeInfo getSession() {
        return session;
    }

    public boolean isActive() {
        return active;
    }

    public void setErrorState(Boolean error) {
        // postValue allows updates from background callbacks.
        errorState.postValue(error);
    }

    public void setProgressState(Boolean progress) {
        progressState.postValue(progress);
    }

    public void setSession(DateRangeInfo session) {
        this.session = session;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
