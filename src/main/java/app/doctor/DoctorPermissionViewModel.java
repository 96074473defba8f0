/*
 * Works out once, at construction, whether doctors may be created. The result is true only when
 * both the create-doctor permission and the auto-approve setting are enabled. Both values are
 * loaded before the result is posted, and nothing recomputes it later.
 */
package app.doctor;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.FeatureAccess;
import app.util.SettingsHelper;

import enums.Permission;
import constant.SettingKey;

public class DoctorPermissionViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> allowed = new MutableLiveData<>();
    private boolean autoApprove;
    private boolean createDoctorAllowed;

    public DoctorPermissionViewModel(Application application) {
        super(application);
        loadCreateDoctorPermission(application.getApplicationContext());
        loadAutoApprove(application.getApplicationContext());
        // postValue makes the value reach observers asynchronously rather than during
        // construction.
        allowed.postValue(createDoctorAllowed && autoApprove);
    }

    private void loadAutoApprove(Context context) {
        autoApprove = SettingsHelper.getBooleanSetting(context, SettingKey.AUTO_APPROVE_DOCTOR);
    }

    private void loadCreateDoctorPermission(Context context) {
        createDoctorAllowed = FeatureAccess.isEnabled(context, Permission.CREATE_DOCTOR);
    }

    public LiveData<Boolean> getAllowed() {return allowed;}
}
