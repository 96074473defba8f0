package app.doctorvisit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import app.model2.Session;

/**
 * Doctor visit status view model
 */
public class DoctorVisitStatusViewModel extends ViewModel {

    /**
     * The getters return these fields typed as LiveData, so observers can read the flags while
     * only the setters below change them.
     */
    private r_2<Boolean> loading = new r_2<>();
    private r_2<Boolean> done = new r_2<>();
    private r_2<Boolean> failed = new r_2<>();
    private Session controller;

    public LiveData<Boolean> getFailed() {
        return failed;
    }

    public LiveData<Boolean> getDone() {
        return done;
    }

    public Session getController() {
        return controller;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void setFailed(Boolean failed) {
        this.failed.l(failed);
    }

    public void setDone(Boolean done) {
        this.done.l(done);
    }

    public void setController(Session controller) {
        this.controller = controller;
    }

    public void setLoading(Boolean loading) {
        this.loading.l(loading);
    }
}
