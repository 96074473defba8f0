package app.attendance.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.r_2;

import app.model2.DateRangeInfo;

/**
 * Progress and error flags are exposed as LiveData. Session and active are plain fields, so
 * changing them notifies no observer.
 */
public class StatusViewModel extends a0_2 {
    private r_2<Boolean> progressState;
    private r_2<Boolean> errorState;
    private DateRangeInfo session;
    private boolean active;

    public StatusViewModel() {
        progressState = new r_2<>();
        errorState = new r_2<>();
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
        errorState.l(error);
    }

    public void setProgressState(Boolean progress) {
        progressState.l(progress);
    }

    public void setSession(DateRangeInfo session) {
        this.session = session;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
