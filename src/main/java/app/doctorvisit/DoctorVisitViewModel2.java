/*
 * Holds the doctor visit on display and a LiveData flag telling observers whether the approve
 * action should be offered. The approval permission and the promised-brand setting are read once,
 * at construction. The flag has no value until checkApproval or setApprovalValue posts one.
 */
package app.doctorvisit;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.DoctorVisitDTO;

import app.util.FeatureAccess;
import app.util.OrganizationUserChecker;
import app.util.SettingsHelper;

import enums.Permission;
import constant.SettingKey;

public class DoctorVisitViewModel2 extends AndroidViewModel {

    private MutableLiveData<DoctorVisitDTO> doctorVisitLiveData;
    private MutableLiveData<Boolean> approvalLiveData;

    private boolean canApprove;
    private boolean approvalEnabled;
    private boolean allowPromisedBrand;

    public DoctorVisitViewModel2(Application application) {
        super(application);
        doctorVisitLiveData = new MutableLiveData<>();
        approvalLiveData = new MutableLiveData<>();
        approvalEnabled = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.APPROVE_DOCTOR_VISIT);
        loadSettings(application.getApplicationContext());
    }

    private void loadSettings(Context context) {
        this.allowPromisedBrand = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_VISIT_ALLOW_PROMISED_BRAND);
    }

    public LiveData<DoctorVisitDTO> getDoctorVisit() {
        return doctorVisitLiveData;
    }

    public LiveData<Boolean> getApproval() {
        return approvalLiveData;
    }

    public void resetIndex(int index) {
        // do nothing
    }

    public boolean isAllowPromisedBrand() {
        return allowPromisedBrand;
    }

    public void checkApproval(DoctorVisitDTO doctorVisit) {
        // doctorVisit must not be null, since its user is read here; the checker's result is kept
        // in canApprove.
        this.canApprove = OrganizationUserChecker.isOrganizationUserBelowRank(
                getApplication().getApplicationContext(),
                doctorVisit.getUser()
        );
        // True only with the permission on, the checker passing and no approval decision recorded;
        // a visit whose getIsApproved is true or false yields false.
        boolean value = this.approvalEnabled && this.canApprove && doctorVisit.getIsApproved() == null;
        setApprovalValue(value);
    }

    public void setApprovalValue(Boolean value) {
        // postValue allows calls from any thread; observers receive the value later on the main
        // thread.
        approvalLiveData.postValue(value);
    }

    public void setDoctorVisit(DoctorVisitDTO doctorVisit) {
        // Unlike the approval flag, this uses setValue, so it must be called on the main thread
        // and reaches active observers at once.
        doctorVisitLiveData.setValue(doctorVisit);
    }

}
