/*
 * Holds observable loading, done and failed flags for a doctor visit status screen, plus a Session
 * reference that its owner sets and reads.
 */
package app.doctorvisit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model2.Session;

/**
 * Doctor visit status view model
 */
public class DoctorVisitStatusViewModel extends ViewModel {

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> done = new MutableLiveData<>();
    private MutableLiveData<Boolean> failed = new MutableLiveData<>();
    /**
     * A plain field rather than LiveData, so changing it notifies no observer.
     */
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

    /**
     * postValue may be called from any thread. Observers receive the value later on the main
     * thread, and if several posts arrive before delivery only the last is seen.
     */
    public void setFailed(Boolean failed) {
        this.failed.postValue(failed);
    }

    public void setDone(Boolean done) {
        this.done.postValue(done);
    }

    public void setController(Session controller) {
        this.controller = controller;
    }

    public void setLoading(Boolean loading) {
        this.loading.postValue(loading);
    }
}
