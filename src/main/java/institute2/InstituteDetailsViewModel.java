/*
 * Holds the id of the institute being viewed and a loading flag for the details screen. setLoading
 * uses postValue, so it can be called from any thread, and observers get the value later on the
 * main thread. The id is a plain field that is not observable.
 */
package institute2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class InstituteDetailsViewModel extends AndroidViewModel {

    public MutableLiveData<Boolean> loading;
    private Long instituteId;

    public InstituteDetailsViewModel(@NonNull Application application) {
        super(application);
        loading = new MutableLiveData<>();
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public Long getInstituteId() {
        return this.instituteId;
    }

    public void setLoading(Boolean loading) {
        this.loading.postValue(loading);
    }

    public void setInstituteId(Long instituteId) {
        this.instituteId = instituteId;
    }
}
