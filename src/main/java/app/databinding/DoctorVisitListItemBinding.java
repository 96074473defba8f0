/*
 * Binds one doctor visit row: a select check box, visit time, doctor, institute, approval status
 * and creator. Two variables drive it: checkedFlag (bit 0x1) only affects the check box,
 * doctorVisit (bit 0x2) feeds everything else, and invalidateAll sets 0x4. executeBindings reads
 * the DTO and its nested institute, doctor and user with null checks at each level, builds the
 * display strings, then applies them under masks 0x5 and 0x6.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitDTO;
import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.util.UserPrefs;
import app.util2.DialogUtils;

public class DoctorVisitListItemBinding extends DoctorVisitBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  private final TextView mboundView5;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public DoctorVisitListItemBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots, no includes and no id-only views: the root, the check box, four named text
    // views and the private institute view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DoctorVisitListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Nothing is observed (local field count 0), so all updates arrive through the two setters.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    this.checkBox.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.timeText.setTag(null);
    this.nameText.setTag(null);
    this.remarkText.setTag(null);
    this.locationText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit 0x4, which both masks 0x5 and 0x6 include.
        this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setCheckedFlag(boolean CheckedFlag) {
    // checkedFlag decides whether cbSelect is shown, through setVisibleIfTrue; this binding never
    // sets the check box's checked state.
    this.checkedFlag = CheckedFlag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  public void setDoctorVisit(DoctorVisitDTO DoctorVisit) {
    this.doctorVisit = DoctorVisit;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean checkedFlag = this.checkedFlag;
    DoctorVisitDTO dataModel = this.doctorVisit;
    boolean dataModelIsApprovedNull = false;
    java.lang.Long doctorId = null;
    java.lang.Boolean dataModelIsApproved = null;
    java.lang.String dataModelVisitedAt = null;
    java.lang.String userUserNameAndCode = null;
    boolean doctorIdNonNull = false;
    boolean instituteIdNonNull = false;
    java.lang.String instituteText = null;
    java.lang.String doctorText = null;

    if ((dirtyFlags & 0x6L) != 0) {
        InstituteDTO dataModelInstitute = null;
        UserDTO user = null;
        DoctorDTO dataModelDoctor = null;

        if (dataModel != null) {
            // read dataModel.institute
            dataModelInstitute = dataModel.getInstitute();
            // read dataModel.user
            user = dataModel.getUser();
            // read dataModel.isApproved
            dataModelIsApproved = dataModel.getIsApproved();
            // read dataModel.visitedAt
            dataModelVisitedAt = dataModel.getVisitedAt();
            // read dataModel.doctor
            dataModelDoctor = dataModel.getDoctor();
        }

        java.lang.String dataModelInstituteName = null;
        java.lang.Long dataModelInstituteId = null;
        if (dataModelInstitute != null) {
            // read dataModel.institute.name
            dataModelInstituteName = dataModelInstitute.getName();
            // read dataModel.institute.id
            dataModelInstituteId = dataModelInstitute.getId();
        }

        // Called on every pass under 0x6, even when the visit or its user is missing, in which
        // case it receives a null user.
        userUserNameAndCode = UserPrefs.formatUserNameAndCode(getRoot().getContext(), user);

        // the check box stays enabled only while no approval decision exists
        dataModelIsApprovedNull = dataModelIsApproved == null;

        java.lang.String doctorName = null;
        if (dataModelDoctor != null) {
            // read dataModel.doctor.id
            doctorId = dataModelDoctor.getId();
            // read dataModel.doctor.name
            doctorName = dataModelDoctor.getName();
        }

        // Names are converted with toDisplayText first, and the result becomes the argument of the
        // institute_tv and doctor_tv format strings below.
        java.lang.String instituteDisplayName = DialogUtils.getDisplayText(getRoot().getContext(), dataModelInstituteName);
        // Visibility depends on the id and text on the name, so an institute with an id but no
        // name is still shown, with the template filled from toDisplayText of null.
        instituteIdNonNull = dataModelInstituteId != null;
        doctorIdNonNull = doctorId != null;
        java.lang.String doctorDisplayName = DialogUtils.getDisplayText(getRoot().getContext(), doctorName);

        // read @string/institute_tv
        instituteText = this.mboundView5.getResources().getString(R.string.institute_tv, instituteDisplayName);
        // read @string/doctor_tv
        doctorText = this.nameText.getResources().getString(R.string.doctor_tv, doctorDisplayName);
    }
    // Only the check box's visibility depends on checkedFlag, so toggling it (bit 0x1) leaves
    // every other view untouched.
    if ((dirtyFlags & 0x5L) != 0) {
        BindingAdapters.setVisibleIfTrue(this.checkBox, checkedFlag);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.checkBox.setEnabled(dataModelIsApprovedNull);
        // Visibility is set before the text for institute and doctor alike; with a null visit both
        // ids are null and both views get false.
        BindingAdapters.setVisibleIfTrue(this.mboundView5, instituteIdNonNull);
        BindingAdapters.setLocalizedText(this.mboundView5, instituteText);
        BindingAdapters.setDateStringAlt(this.timeText, dataModelVisitedAt);
        BindingAdapters.setVisibleIfTrue(this.nameText, doctorIdNonNull);
        BindingAdapters.setLocalizedText(this.nameText, doctorText);
        // Approval status gets the raw Boolean, so null, true and false are three separate inputs
        // to setApprovalStatus.
        BindingAdapters.setApprovalStatus(this.remarkText, dataModelIsApproved);
        TextView createdByView = this.locationText;
        // The created_by_tv label is fetched from the view's own resources and joined with the
        // formatted user by setLabelledText.
        BindingAdapters.setLabelWithText(createdByView, createdByView.getResources().getString(R.string.created_by_tv), userUserNameAndCode);
    }
  }
}
