/*
 * Holds the form state of the start-or-end point dialog: the date and side as plain fields, a
 * doctor and a chemist pick for each side as LiveData, and a validation-error flag. Permissions
 * for viewing doctors and chemists are read once from the application context when the view model
 * is created.
 */
package app.daldeno;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.Doctor;
import app.distribution.ListingRecord;

import app.util.FeatureAccess;

import enums.Permission;

import java.util.Calendar;

/**
 * ViewModel for StartOrEndPointDialog
 */
public class TourPointViewModel extends AndroidViewModel {

    /**
     * Plain fields, not observable; the dialog sets them from its arguments.
     */
    private Calendar date;
    private boolean start;

    /**
     * Read once in the constructor; a later permission change is not seen by this instance.
     */
    private boolean canViewDoctor;
    private boolean canViewChemist;

    private MutableLiveData<Doctor> startDoctorData = new MutableLiveData<>();
    private MutableLiveData<ListingRecord> startChemistData = new MutableLiveData<>();
    private MutableLiveData<Doctor> endDoctorData = new MutableLiveData<>();
    private MutableLiveData<ListingRecord> endChemistData = new MutableLiveData<>();

    /**
     * Holds no value until the first setValidationError call.
     */
    private MutableLiveData<Boolean> validationError = new MutableLiveData<>();

    public TourPointViewModel(Application application) {
        super(application);
        loadPermissions(application.getApplicationContext());
    }

    private void loadPermissions(Context context) {
        canViewDoctor = FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR);
        canViewChemist = FeatureAccess.isEnabled(context, Permission.VIEW_CHEMIST);
    }

    public LiveData<Boolean> getValidationError() {
        return validationError;
    }

    public boolean isDoctorAllowed() {
        return canViewDoctor;
    }

    public boolean isChemistAllowed() {
        return canViewChemist;
    }

    public LiveData<Doctor> getStartDoctor() {
        return startDoctorData;
    }

    public void setStartDoctor(Doctor data) {
        // setValue notifies active observers at once and must be called on the main thread; the
        // other pick setters work the same way.
        startDoctorData.setValue(data);
    }

    public LiveData<ListingRecord> getStartChemist() {
        return startChemistData;
    }

    public void setStartChemist(ListingRecord data) {
        startChemistData.setValue(data);
    }

    public LiveData<Doctor> getEndDoctor() {
        return endDoctorData;
    }

    public void setEndDoctor(Doctor data) {
        endDoctorData.setValue(data);
    }

    public LiveData<ListingRecord> getEndChemist() {
        return endChemistData;
    }

    public void setEndChemist(ListingRecord data) {
        endChemistData.setValue(data);
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setValidationError(Boolean isError) {
        // postValue delivers later on the main thread, and only the last of several quick posts
        // reaches observers, so getValue may not show the new value right after this call.
        validationError.postValue(isError);
    }
}
