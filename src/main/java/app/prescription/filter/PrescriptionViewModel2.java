/*
 * Holds one prescription together with whether it can be edited or approved. The permissions and
 * the approval-days setting are read once, at construction. updateFlags then derives the edit and
 * approve states from a given PrescriptionDTO and the approve permission.
 */
package app.prescription.filter;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.PrescriptionDTO;

import app.util2.CollectionUtils;

import app.util.FeatureAccess;
import app.util.SettingsHelper;

import enums.Permission;
import constant.SettingKey;

public class PrescriptionViewModel2 extends AndroidViewModel {
    private final MutableLiveData<PrescriptionDTO> prescription;
    private final MutableLiveData<Boolean> editState;
    private final MutableLiveData<Boolean> approveState;

    private boolean canViewDepartment;
    private boolean canApprove;

    private int approvalDays;
    private int position;

    public PrescriptionViewModel2(Application application) {
        super(application);
        prescription = new MutableLiveData<>();
        editState = new MutableLiveData<>();
        approveState = new MutableLiveData<>();
        // Read once, so later changes to a permission or setting are not picked up by this
        // instance.
        loadPermissions(application.getApplicationContext());
        loadApprovalDays(application.getApplicationContext());
    }

    private void loadApprovalDays(Context context) {
        int approvalDays = SettingsHelper.getIntSetting(context, SettingKey.RX_APPROVAL_DAYS);
        this.approvalDays = approvalDays;
    }

    private void loadPermissions(Context context) {
        this.canViewDepartment = FeatureAccess.isEnabled(context, Permission.VIEW_INSTITUTE_DEPARTMENT);
        this.canApprove = FeatureAccess.isEnabled(context, Permission.APPROVE_PRESCRIPTION);
    }

    public LiveData<Boolean> getApproveState() {
        return approveState;
    }

    public LiveData<Boolean> getEditState() {
        return editState;
    }

    public int getPosition() {
        return position;
    }

    public LiveData<PrescriptionDTO> getPrescription() {
        return prescription;
    }

    public int getApprovalDays() {
        return this.approvalDays;
    }

    public boolean getCanViewDepartment() {
        return this.canViewDepartment;
    }

    /**
     * A null model leaves both states unchanged. Editing needs an undecided prescription
     * (getIsApproved null) and a canEdit that CollectionUtils.isTrue accepts. Approving also needs
     * the user's approve permission. For example, a model with isApproved false gives false for
     * both.
     */
    public void updateFlags(PrescriptionDTO model) {
        if (model != null) {
            setEditState(model.getIsApproved() == null && CollectionUtils.isTrue(model.getCanEdit()));
            setApproveState(canApprove && CollectionUtils.isTrue(model.getCanApprove()) && model.getIsApproved() == null);
        }
    }

    /**
     * postValue can be called off the main thread, but the new value arrives later, so a read
     * right after it may still return the old value.
     */
    public void setApproveState(Boolean state) {
        approveState.postValue(state);
    }

    public void setEditState(Boolean state) {
        editState.postValue(state);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrescription(PrescriptionDTO prescription) {
        this.prescription.setValue(prescription);
    }
}
