/*
 * Holds a Trip reference set by the caller, together with success and error flags that screens
 * observe. The flags are exposed read-only as LiveData and change only through the setters. The
 * Trip reference is a plain field that stays null until setRepository is called.
 */
package survey2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model2.Trip;

public class SurveyActionViewModel extends AndroidViewModel {
    private Trip repository;
    /**
     * Both flags start with no value, so observers receive nothing until a setter is called.
     */
    private MutableLiveData<Boolean> successEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> errorEvent = new MutableLiveData<>();

    public SurveyActionViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getErrorEvent() {
        return errorEvent;
    }

    public LiveData<Boolean> getSuccessEvent() {
        return successEvent;
    }

    public Trip getRepository() {
        return repository;
    }

    public void setErrorEvent(Boolean errorEvent) {
        this.errorEvent.postValue(errorEvent);
    }

    public void setSuccessEvent(Boolean successEvent) {
        this.successEvent.postValue(successEvent);
    }

    public void setRepository(Trip repository) {
        this.repository = repository;
    }
}
