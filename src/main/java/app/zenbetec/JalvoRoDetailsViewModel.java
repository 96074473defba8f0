/*
 * Keeps the details object for one payment, a flag telling whether details have been set, and
 * whether the user may approve. The approve flag is read from feature access once, at
 * construction.
 */
package app.zenbetec;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecDetailsDTO;

import app.util.FeatureAccess;
import enums.Permission;

public class JalvoRoDetailsViewModel extends AndroidViewModel {

    private boolean dataLoaded;
    private MutableLiveData<ZenbeTecDetailsDTO> details = new MutableLiveData<>();
    private boolean approvePermissionEnabled;

    public JalvoRoDetailsViewModel(Application application) {
        super(application);
        approvePermissionEnabled = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.APPROVE_GROSS_PAYMENT_DMS);
    }

    public LiveData<ZenbeTecDetailsDTO> getDetails() {
        return details;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public boolean isApprovePermissionEnabled() {
        return approvePermissionEnabled;
    }

    /**
     * dataLoaded becomes true at once, even for null data. The posted details arrive later on the
     * main thread, so isDataLoaded can be true while getDetails().getValue() still holds the old
     * value.
     */
    public void setDetails(ZenbeTecDetailsDTO data) {
        dataLoaded = true;
        details.postValue(data);
    }
}
