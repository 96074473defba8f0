/*
 * Binds one prescription list row from a PrescriptionDTO: creator, capture date, doctor,
 * institute, reject reason, forwarding user, and an approval status with a forward count.
 * setPrescription sets dirty bit 1 and invalidateAll sets bit 2. Either one makes executeBindings
 * derive every display value and update all seven text views together. The doctor, institute,
 * reject-reason and forwarded-by rows are each shown or hidden by their own condition, while their
 * text is formatted regardless.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.ForwardEntityDTO;
import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.PrescriptionDTO;
import com.dalveno.generic.dto.RxRejectReasonDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

import app.binding.adapters.BindingAdapters;
import app.util.UserPrefs;
import app.util2.DialogUtils;

public class PrescriptionListItemBinding extends ItemPrescriptionListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;

    public PrescriptionListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the row layout at 0 and seven text views at 1 to 7, all located by binding
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PrescriptionListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrescriptionDTO prescription = this.mPrescription;
        // Initialised here because, unlike the other flags, the else branch below does not assign
        // it; with j zero it stays false and is never applied.
        boolean hasDoctor = false;
        long j = dirtyFlags & 3;
        Boolean isApproved;
        boolean hasRejectReason;
        boolean hasForwardedBy;
        boolean hasInstitute;
        String doctorText;
        String forwardedByUserNameAndCode;
        List<ForwardEntityDTO> forwardList;
        String instituteText;
        String createdByUserNameAndCode;
        String rejectReasonText;
        String capturedAt;
        if (j != 0) {
            InstituteDTO institute;
            UserDTO user;
            RxRejectReasonDTO rejectReason;
            UserDTO forwardedBy;
            DoctorDTO doctor;
            // A null prescription makes every nested value null, which leads to null names and
            // hidden optional rows.
            if (prescription != null) {
                capturedAt = prescription.getCapturedAt();
                institute = prescription.getInstitute();
                user = prescription.getUser();
                rejectReason = prescription.getRejectReason();
                forwardedBy = prescription.getForwardedBy();
                isApproved = prescription.getIsApproved();
                doctor = prescription.getDoctor();
                forwardList = prescription.getForwardList();
            } else {
                forwardList = null;
                capturedAt = null;
                institute = null;
                user = null;
                rejectReason = null;
                forwardedBy = null;
                isApproved = null;
                doctor = null;
            }
            String instituteName;
            Long instituteId;
            // Institute name and id are read together; the id, not the name, later decides whether
            // the institute row shows.
            if (institute != null) {
                instituteName = institute.getName();
                instituteId = institute.getId();
            } else {
                instituteId = null;
                instituteName = null;
            }
            createdByUserNameAndCode = UserPrefs.formatUserNameAndCode(this.getRoot().getContext(), user);
            // The reject-reason and forwarded-by rows depend on the object being present, whereas
            // the doctor and institute rows depend on a non-null id.
            hasRejectReason = rejectReason != null;
            hasForwardedBy = forwardedBy != null;
            forwardedByUserNameAndCode = UserPrefs.formatUserNameAndCode(this.getRoot().getContext(), forwardedBy);
            // The guarded read turns a missing reject reason into a null text argument instead of
            // a NullPointerException.
            String rejectReasonReason = rejectReason != null ? rejectReason.getReason() : null;
            String doctorName;
            Long doctorId;
            if (doctor != null) {
                doctorId = doctor.getId();
                doctorName = doctor.getName();
            } else {
                doctorName = null;
                doctorId = null;
            }
            // Names pass through DialogUtils.formatName before being inserted into the
            // institute_tv and doctor_tv format strings.
            String instituteDisplayName = DialogUtils.formatName(this.getRoot().getContext(), instituteName);
            hasInstitute = instituteId != null;
            // Formatted even when the reason is null; the visibility flag set above hides the row
            // in that case.
            rejectReasonText = this.mboundView5.getResources().getString(R.string.prescription_reject_reason_tv, rejectReasonReason);
            // Example: a doctor object whose id is null gives hasDoctor false, so the doctor row
            // is hidden even though a display name is still computed for it.
            hasDoctor = doctorId != null;
            String doctorDisplayName = DialogUtils.formatName(this.getRoot().getContext(), doctorName);
            instituteText = this.mboundView4.getResources().getString(R.string.institute_tv, instituteDisplayName);
            doctorText = this.mboundView3.getResources().getString(R.string.doctor_tv, doctorDisplayName);
        } else {
            capturedAt = null;
            instituteText = null;
            hasInstitute = false;
            rejectReasonText = null;
            doctorText = null;
            createdByUserNameAndCode = null;
            forwardedByUserNameAndCode = null;
            isApproved = null;
            forwardList = null;
            hasRejectReason = false;
            hasForwardedBy = false;
        }
        if (j != 0) {
            TextView textView = this.mboundView1;
            BindingAdapters.setLabelWithText(textView, textView.getResources().getString(R.string.created_by_tv), createdByUserNameAndCode);
            BindingAdapters.setDateStringAlt(this.mboundView2, capturedAt);
            // For each optional row, visibility is applied before the text, and both are set
            // whenever j is nonzero.
            BindingAdapters.setVisibleIfTrue(this.mboundView3, hasDoctor);
            BindingAdapters.setLocalizedText(this.mboundView3, doctorText);
            BindingAdapters.setVisibleIfTrue(this.mboundView4, hasInstitute);
            BindingAdapters.setLocalizedText(this.mboundView4, instituteText);
            BindingAdapters.setVisibleIfTrue(this.mboundView5, hasRejectReason);
            BindingAdapters.setLocalizedText(this.mboundView5, rejectReasonText);
            BindingAdapters.setVisibleIfTrue(this.mboundView6, hasForwardedBy);
            TextView textView1 = this.mboundView6;
            BindingAdapters.setLabelWithText(textView1, textView1.getResources().getString(R.string.common_forwarded_by), forwardedByUserNameAndCode);
            // The status adapter receives the approval flag and the forward list itself, not a
            // precomputed count.
            BindingAdapters.setStatusWithCount(this.mboundView7, isApproved, forwardList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidate bit; it shares mask 3 with the prescription bit, so
            // both produce the same full rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }

    @Override
    public void setItem(PrescriptionDTO prescription) {
        // Stores the prescription, marks bit 1, then notifies observers and schedules a rebind;
        // views update on the next executeBindings.
        this.mPrescription = prescription;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
}
