/*
 * Shows one record from a QuavoLorViewModel2 on a scrolling detail screen: chamber, date, creator,
 * prescription type, approval status, approver and rejecter lines, a photo and the action buttons.
 * The survey LiveData is registered as observed field 0. A new value sets bit 0x1, setViewModel
 * sets 0x2 and invalidateAll sets 0x4. executeBindings clears these bits, reads both permissions
 * and the current DTO, builds every text and visibility value, and writes them all whenever any of
 * the three bits was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.PrescriptionTypeDTO;
import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import app.util.UserPrefs;
import app.viewmodel.QuavoLorViewModel2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

/**
 * Binds an QuavoLorViewModel2 and its survey LiveData to the detail screen. The edit, approve and
 * reject buttons show only while the survey has no decision and the model grants that action.
 */
public class QuavoLorDetailBinding2 extends QuavoLorDetailBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView chamberView;
    @NonNull
    private final TextView imageText;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final TextView createdByView;
    @NonNull
    private final TextView prescriptionTypeView;
    @NonNull
    private final TextView approvalStatusView;
    @NonNull
    private final TextView approvedByView;
    @NonNull
    private final TextView approvedAtView;
    @NonNull
    private final TextView rejectedByView;
    @NonNull
    private final TextView rejectedAtView;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id and placed in slots 16 to 18, which the constructor hands to
        // the base as a TextView and two LinearLayouts; executeBindings writes nothing to them.
        sViewsWithIds.put(R.id.tv_doctor_name, 16);
        sViewsWithIds.put(R.id.ll_accompany_with, 17);
        sViewsWithIds.put(R.id.ll_product, 18);
    }

    public QuavoLorDetailBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 19, sIncludes, sViewsWithIds));
    }

    private QuavoLorDetailBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The third argument reserves one observable field, which executeBindings fills with the
        // survey LiveData through updateLiveDataRegistration(0, ...).
        super(component, root, 1,
                bindings[14] != null ? ((Button)bindings[14]) : null,
                bindings[13] != null ? ((Button)bindings[13]) : null,
                bindings[15] != null ? ((Button)bindings[15]) : null,
                bindings[11] != null ? ((ImageView)bindings[11]) : null,
                bindings[17] != null ? ((LinearLayout)bindings[17]) : null,
                bindings[18] != null ? ((LinearLayout)bindings[18]) : null,
                bindings[12] != null ? ((ProgressBar)bindings[12]) : null,
                bindings[16] != null ? ((TextView)bindings[16]) : null);
        mDirtyFlags = -1L;
        this.approveButton.setTag(null);
        this.editButton.setTag(null);
        this.rejectButton.setTag(null);
        this.imageView.setTag(null);

        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);

        this.chamberView = (android.widget.TextView) bindings[1];
        this.chamberView.setTag(null);

        this.imageText = (android.widget.TextView) bindings[10];
        this.imageText.setTag(null);

        this.dateView = (android.widget.TextView) bindings[2];
        this.dateView.setTag(null);
        this.createdByView = (android.widget.TextView) bindings[3];
        this.createdByView.setTag(null);
        this.prescriptionTypeView = (android.widget.TextView) bindings[4];
        this.prescriptionTypeView.setTag(null);
        this.approvalStatusView = (android.widget.TextView) bindings[5];
        this.approvalStatusView.setTag(null);

        this.approvedByView = (android.widget.TextView) bindings[6];
        this.approvedByView.setTag(null);
        this.approvedAtView = (android.widget.TextView) bindings[7];
        this.approvedAtView.setTag(null);
        this.rejectedByView = (android.widget.TextView) bindings[8];
        this.rejectedByView.setTag(null);
        this.rejectedAtView = (android.widget.TextView) bindings[9];
        this.rejectedAtView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Bit 0x4 is inside the 0x7 mask, so the first pass runs the full build even before a view
        // model is set; every value then stays at its default.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bitMask) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the LiveData registered in executeBindings, and a change on any other
                // field id is ignored.
                return onChangeData((LiveData<QuavoLorDTO>) object, bitMask);
        }
        return false;
    }

    private boolean onChangeData(LiveData<QuavoLorDTO> Data, int bitMask) {
        // A bitMask of 0 marks the observed value itself as changed. In that case bit 0x1 is set,
        // and returning true lets the base schedule a rebind. Any other mask returns false and
        // leaves the flags alone.
        if (bitMask == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable QuavoLorViewModel2 survey) {
        // Bit 0x2 makes the next pass read both permissions again and register whichever survey
        // LiveData the new model returns.
        this.survey = survey;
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
        QuavoLorViewModel2 survey = this.survey;
        // isPending starts true and is cleared below unless a permission bit is set and no
        // decision exists.
        boolean isPending = true;
        boolean isApproving = false;
        boolean isEditable;
        boolean isEditAllowed = false;
        boolean isApproveAllowed = false;
        boolean isImageNotEmpty = false;
        boolean isImageEmpty = false;
        boolean isReject = false;
        boolean isApprove = false;
        Boolean isApproved = null;
        String date = null;
        String createdByName = null;
        String chamberText = null;
        String prescriptionTypeText = null;
        String approvedByText = null;
        String rejectedByText = null;
        String approvedAtText = null;
        String rejectedAtText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<QuavoLorDTO> surveyData = null;
            if (survey != null) {
                isEditAllowed = survey.isEditAllowed();
                surveyData = survey.getSurvey();
                isApproveAllowed = survey.isApproveAllowed();
            }
            // Registering on every pass replaces any earlier observer, so swapping the model or
            // its LiveData moves observation to the new source; a null LiveData drops the old
            // registration.
            updateLiveDataRegistration(0, surveyData);

            if ((dirtyFlags & 0x7L) != 0) {
                // Bits 0x8 to 0x40 exist only in this local copy and record which branch each
                // permission took: 0x40 or 0x20 for edit allowed or not, and 0x10 or 0x8 for
                // approve allowed or not.
                if (isEditAllowed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isApproveAllowed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            QuavoLorDTO surveyDataValue = null;
            if (surveyData != null) {
                // This reads the LiveData's current value; until a value is set it is null and
                // every DTO field below stays null.
                surveyDataValue = surveyData.getValue();
            }

            UserDTO approvedBy = null;
            String image = null;
            ChamberDTO chamber = null;
            PrescriptionTypeDTO prescriptionType = null;
            UserDTO user = null;
            String approvedAt = null;
            if (surveyDataValue != null) {
                date = surveyDataValue.getDate();
                approvedBy = surveyDataValue.getApprovedBy();
                image = surveyDataValue.getImage();
                chamber = surveyDataValue.getChamber();
                // isApproved stays a Boolean object, so a null from the DTO reaches both the
                // status view and the pending check below unchanged.
                isApproved = surveyDataValue.getIsApproved();
                prescriptionType = surveyDataValue.getPrescriptionType();
                approvedAt = surveyDataValue.getApprovedAt();
                user = surveyDataValue.getUser();
            }

            // The photo and its progress bar show when an image is present, and the imageText text
            // shows instead when it is empty.
            isImageNotEmpty = CollectionUtils.isNotEmpty(image);
            isImageEmpty = CollectionUtils.isEmpty(image);
            isReject = CollectionUtils.isRejected(isApproved);
            isApprove = CollectionUtils.isApproved(isApproved);
            String approvedAtValue = DialogUtils.getDisplayValue(getRoot().getContext(), approvedAt);
            createdByName = UserPrefs.formatUserNameAndCode(getRoot().getContext(), user);
            String approvedByName = approvedBy != null ? approvedBy.getName() : null;
            String chamberName = chamber != null ? chamber.getName() : null;
            String prescriptionTypeName = prescriptionType != null ? prescriptionType.getName() : null;
            // The same approvedAt and approvedBy values fill both the approved and the rejected
            // lines, and isApprove and isReject decide which pair is visible.
            rejectedAtText = rejectedAtView.getResources().getString(R.string.rejected_at_tv, approvedAtValue);
            approvedAtText = approvedAtView.getResources().getString(R.string.approved_at_tv, approvedAtValue);
            String approvedByValue = DialogUtils.getDisplayValue(getRoot().getContext(), approvedByName);
            String chamberValue = DialogUtils.getDisplayValue(getRoot().getContext(), chamberName);
            String prescriptionTypeValue = DialogUtils.getDisplayValue(getRoot().getContext(), prescriptionTypeName);
            approvedByText = approvedByView.getResources().getString(R.string.approved_by_tv, approvedByValue);
            rejectedByText = rejectedByView.getResources().getString(R.string.rejected_by_tv, approvedByValue);
            chamberText = chamberView.getResources().getString(R.string.chamber_tv, chamberValue);
            prescriptionTypeText = prescriptionTypeView.getResources().getString(R.string.prescription_type_tv, prescriptionTypeValue);
        }
        // action buttons are only shown while the survey has no approval decision
        if ((dirtyFlags & 0x50L) == 0 || isApproved != null) {
            isPending = false;
        }

        // Example: with edit allowed, approve not allowed and isApproved null, the bits are 0x40
        // and 0x8. Bit 0x40 passes the 0x50 test, so isPending stays true, the edit button shows,
        // and approve and reject stay hidden. With neither permission, only 0x20 and 0x8 are set,
        // and isPending turns false whatever the decision.
        if ((dirtyFlags & 0x7L) != 0) {
            isApproving = isApproveAllowed ? isPending : false;
            isEditable = isEditAllowed ? isPending : false;
        } else {
            // When no bit is set nothing below is written, so this default is never shown.
            isEditable = false;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Approve and reject share isApproving, so they always show or hide together.
            BindingAdapters.setVisibleIfTrue(this.approveButton, isApproving);
            BindingAdapters.setVisibleIfTrue(this.editButton, isEditable);
            BindingAdapters.setVisibleIfTrue(this.rejectButton, isApproving);
            BindingAdapters.setVisibleIfTrue(this.imageView, isImageNotEmpty);
            BindingAdapters.setLocalizedText(this.chamberView, chamberText);
            BindingAdapters.setVisibleIfTrue(this.imageText, isImageEmpty);
            BindingAdapters.setLabelWithText(this.dateView, this.dateView.getResources().getString(R.string.common_date_tv), date);
            BindingAdapters.setLabelWithText(this.createdByView, this.createdByView.getResources().getString(R.string.created_by_tv), createdByName);
            BindingAdapters.setLocalizedText(this.prescriptionTypeView, prescriptionTypeText);
            BindingAdapters.setApprovalStatus(this.approvalStatusView, isApproved);
            BindingAdapters.setVisibleIfTrue(this.approvedByView, isApprove);
            BindingAdapters.setLocalizedText(this.approvedByView, approvedByText);
            BindingAdapters.setVisibleIfTrue(this.approvedAtView, isApprove);
            TextViewBindingAdapter.setText(this.approvedAtView, approvedAtText);
            BindingAdapters.setVisibleIfTrue(this.rejectedByView, isReject);
            BindingAdapters.setLocalizedText(this.rejectedByView, rejectedByText);
            BindingAdapters.setVisibleIfTrue(this.rejectedAtView, isReject);
            TextViewBindingAdapter.setText(this.rejectedAtView, rejectedAtText);
            BindingAdapters.setVisibleIfTrue(this.progressBar, isImageNotEmpty);
        }
    }

}
