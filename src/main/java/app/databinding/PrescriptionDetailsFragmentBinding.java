/*
 * Keeps a prescription detail screen in step with three variables (deadline message, exceeded
 * flag, view model) and three LiveData that belong to the view model. Setters and LiveData
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the edit-state, prescription and approve-state LiveData,
 * and pushes labels and visibility into the views through BindingAdapters. Each group of views is
 * refreshed only when a bit it depends on is set, and executeBindings adds derived bits to its
 * local copy to route the approve-state and institute branches.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.prescription.filter.PrescriptionViewModel2;
import app.util.UserPrefs;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.ForwardEntityDTO;
import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.InstituteDepartmentDTO;
import com.dalveno.generic.dto.PrescriptionDTO;
import com.dalveno.generic.dto.PrescriptionTypeDTO;
import com.dalveno.generic.dto.RxRejectReasonDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class PrescriptionDetailsFragmentBinding extends PrescriptionDetailBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views are found by id rather than by binding tag, so their indexes 20 and 21
        // sit after the tagged views 0–19 in the bindings array.
        sViewsWithIds.put(R.id.ll_product, 20);
        sViewsWithIds.put(R.id.ll_competitor_product, 21);
    }

    private final ScrollView scrollView;
    private final TextView createdByText;
    private final TextView forwardedByText;
    private final TextView approvalText;
    private final TextView imageText;
    private final TextView deadlineText;
    private final LinearLayout deadlineContainer;
    private final TextView capturedAtText;
    private final TextView doctorText;
    private final TextView chamberText;
    private final TextView instituteText;
    private final TextView departmentText;
    private final TextView capturedFromText;
    private final TextView prescriptionTypeText;
    private final TextView rejectReasonText;
    /**
     * Bit map of pending work: 0x1 edit-state LiveData, 0x2 prescription LiveData, 0x4
     * approve-state LiveData, 0x8 exceeded, 0x10 deadline message, 0x20 view model, 0x40 full
     * invalidation. executeBindings adds 0x80–0x400 for the approve-state branch and 0x800/0x1000
     * for the institute branch, but only to its local copy. Every access is synchronized on this
     * because setters and callbacks OR into it while executeBindings swaps it out.
     */
    private long dirtyFlags;

    public PrescriptionDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 22-slot array, one slot per indexed view, which
        // the private constructor then casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, sViewsWithIds));
    }

    private PrescriptionDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the LiveData registrations 0–2 made in
        // executeBindings.
        super(bindingComponent, root, 3
                , (Button) bindings[18]
                , (Button) bindings[15]
                , (Button) bindings[19]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[20]
                , (ProgressBar) bindings[14]
        );
        // The -1 is overwritten at once by invalidateAll below with 0x40, a bit that every update
        // mask in executeBindings includes.
        this.dirtyFlags = -1L;
        // Clearing each view's tag removes the marker that mapBindings used to find it.
        this.approveButton.setTag(null);
        this.manageButton.setTag(null);
        this.rejectButton.setTag(null);
        this.prescriptionImage.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.createdByText = (TextView) bindings[1];
        this.createdByText.setTag(null);
        this.forwardedByText = (TextView) bindings[10];
        this.forwardedByText.setTag(null);
        this.approvalText = (TextView) bindings[11];
        this.approvalText.setTag(null);
        this.imageText = (TextView) bindings[12];
        this.imageText.setTag(null);
        this.deadlineText = (TextView) bindings[16];
        this.deadlineText.setTag(null);
        this.deadlineContainer = (LinearLayout) bindings[17];
        this.deadlineContainer.setTag(null);
        this.capturedAtText = (TextView) bindings[2];
        this.capturedAtText.setTag(null);
        this.doctorText = (TextView) bindings[3];
        this.doctorText.setTag(null);
        this.chamberText = (TextView) bindings[4];
        this.chamberText.setTag(null);
        this.instituteText = (TextView) bindings[5];
        this.instituteText.setTag(null);
        this.departmentText = (TextView) bindings[6];
        this.departmentText.setTag(null);
        this.capturedFromText = (TextView) bindings[7];
        this.capturedFromText.setTag(null);
        this.prescriptionTypeText = (TextView) bindings[8];
        this.prescriptionTypeText.setTag(null);
        this.rejectReasonText = (TextView) bindings[9];
        this.rejectReasonText.setTag(null);
        this.imageProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handler for slot 2, which executeBindings registers with the approve-state LiveData. Only
     * fieldId 0 sets 0x4; any other id is reported as no change.
     */
    private boolean onExceededChanged(LiveData<Boolean> radio, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4l;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Handler for slot 0, which holds the view model's edit-state LiveData. A change sets 0x1, and
     * only the edit button's visibility depends on that bit alone.
     */
    private boolean onForwardedChanged(LiveData<Boolean> radio, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Handler for slot 1, the prescription LiveData. Setting 0x2 reruns the whole prescription
     * block and every text row that depends on it.
     */
    private boolean onPrescriptionChanged(LiveData<PrescriptionDTO> radio, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2l;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so each case's cast
        // must match the type registered in that slot.
        switch (localFieldId) {
            case 0:
                return onForwardedChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onPrescriptionChanged((LiveData<PrescriptionDTO>) object, fieldId);
            case 2:
                return onExceededChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setExpiryDate(String deadlineMessage) {
        // 0x10 falls outside the 0x6f mask that gates all LiveData reads, so on its own it only
        // rewrites the deadline text.
        this.mDeadlineMessage = deadlineMessage;
        synchronized (this) {
            dirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setExpiringSoon(Boolean exceeded) {
        // 0x8 is inside the 0x6c mask, so a new exceeded value also rereads approve state to
        // decide the deadline views. It is outside 0x64, so it leaves the approve and reject
        // buttons untouched.
        this.mExceeded = exceeded;
        synchronized (this) {
            dirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PrescriptionViewModel2 viewModel) {
        // 0x20 is part of every view-model mask, so a new view model rereads all three LiveData
        // and re-registers each slot against the new instances.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits in one synchronized step, so bits set after this
        // point trigger a later pass instead of being lost.
        long dirtyFlags = 0x0l;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean exceeded = mExceeded;
        String deadlineMessage = mDeadlineMessage;
        PrescriptionViewModel2 viewModel = mViewModel;
        LiveData<Boolean> editStateData = null;
        Boolean editState = null;
        LiveData<PrescriptionDTO> prescriptionData = null;
        PrescriptionDTO prescription = null;
        LiveData<Boolean> approveStateData = null;
        Boolean approveStateValue = null;
        boolean approveState = false;
        String capturedFrom = null;
        ChamberDTO chamber = null;
        List<ForwardEntityDTO> forwardList = null;
        InstituteDepartmentDTO department = null;
        String capturedAt = null;
        UserDTO user = null;
        InstituteDTO institute = null;
        DoctorDTO doctor = null;
        RxRejectReasonDTO rejectReason = null;
        String image = null;
        PrescriptionTypeDTO prescriptionType = null;
        UserDTO forwardedBy = null;
        Boolean isApproved = null;
        String createdByName = null;
        String forwardedByName = null;
        boolean hasRejectReason = false;
        boolean imageEmpty = false;
        boolean imageNotEmpty = false;
        boolean hasForwardedBy = false;
        boolean hasInstitute = false;
        String chamberName = null;
        String departmentName = null;
        String instituteName = null;
        Long instituteId = null;
        String doctorName = null;
        String rejectReasonName = null;
        String prescriptionTypeName = null;
        String chamberLabel = null;
        String instituteLabel = null;
        String doctorLabel = null;
        String prescriptionTypeLabel = null;
        String rejectReasonLabel = null;
        boolean isExceeded = false;
        boolean notExceeded = false;
        boolean showDepartment = false;
        boolean showDeadlineText = false;
        boolean showDeadlineContainer = false;

        // 0x6f covers every bit that needs the view model's LiveData.
        if ((dirtyFlags & 0x6fl) != 0) {
            if ((dirtyFlags & 0x61l) != 0) {
                if (viewModel != null) {
                    editStateData = viewModel.getEditState();
                }
                // Slot 0 is registered even when editStateData is null, so the observed LiveData
                // always follows the current view model.
                updateLiveDataRegistration(0, editStateData);

                if (editStateData != null) {
                    editState = editStateData.getValue();
                }
            }
            if ((dirtyFlags & 0x62l) != 0) {
                if (viewModel != null) {
                    prescriptionData = viewModel.getPrescription();
                }
                updateLiveDataRegistration(1, prescriptionData);

                if (prescriptionData != null) {
                    prescription = prescriptionData.getValue();
                }

                // With no prescription, every derived field stays null and the labels below are
                // built from null names.
                if (prescription != null) {
                    capturedFrom = prescription.getCapturedFrom();
                    chamber = prescription.getChamber();
                    forwardList = prescription.getForwardList();
                    department = prescription.getDepartment();
                    capturedAt = prescription.getCapturedAt();
                    user = prescription.getUser();
                    institute = prescription.getInstitute();
                    doctor = prescription.getDoctor();
                    rejectReason = prescription.getRejectReason();
                    image = prescription.getImage();
                    prescriptionType = prescription.getPrescriptionType();
                    forwardedBy = prescription.getForwardedBy();
                    isApproved = prescription.getIsApproved();
                }
                createdByName = UserPrefs.formatUserNameAndCode(getRoot().getContext(), user);
                // These booleans drive visibility later. The reject-reason row needs a reason
                // object. The image view and progress bar show only for a non-empty image string,
                // and imageText shows otherwise.
                hasRejectReason = rejectReason != null;
                imageEmpty = CollectionUtils.isEmpty(image);
                imageNotEmpty = CollectionUtils.isNotEmpty(image);
                forwardedByName = UserPrefs.formatUserNameAndCode(getRoot().getContext(), forwardedBy);
                hasForwardedBy = forwardedBy != null;
                if (chamber != null) {
                    chamberName = chamber.getName();
                }
                if (department != null) {
                    departmentName = department.getName();
                }
                if (institute != null) {
                    instituteName = institute.getName();
                    instituteId = institute.getId();
                }
                if (doctor != null) {
                    doctorName = doctor.getName();
                }
                if (rejectReason != null) {
                    rejectReasonName = rejectReason.getReason();
                }
                if (prescriptionType != null) {
                    prescriptionTypeName = prescriptionType.getName();
                }
                String chamberDisplay = DialogUtils.orDefault(getRoot().getContext(), chamberName);
                String instituteDisplay = DialogUtils.orDefault(getRoot().getContext(), instituteName);
                // This test is on the institute id, not its name. An institute with an id but no
                // name still shows the captured-from row and may show the department.
                hasInstitute = instituteId != null;
                String doctorDisplay = DialogUtils.orDefault(getRoot().getContext(), doctorName);
                // This label is built even without a reject reason; hasRejectReason hides the row
                // in that case.
                rejectReasonLabel = rejectReasonText.getResources().getString(R.string.prescription_reject_reason_tv, rejectReasonName);
                String prescriptionTypeDisplay = DialogUtils.orDefault(getRoot().getContext(), prescriptionTypeName);
                // the department row also depends on the view model once an institute is set
                if ((dirtyFlags & 0x62l) != 0) {
                    if (hasInstitute) {
                        // 0x1000 enables the getCanViewDepartment read below, while 0x800 leaves
                        // showDepartment false.
                        dirtyFlags |= 0x1000l;
                    } else {
                        dirtyFlags |= 0x800l;
                    }
                }
                chamberLabel = chamberText.getResources().getString(R.string.chamber_tv, chamberDisplay);
                instituteLabel = instituteText.getResources().getString(R.string.institute_tv, instituteDisplay);
                doctorLabel = doctorText.getResources().getString(R.string.doctor_tv, doctorDisplay);
                prescriptionTypeLabel = prescriptionTypeText.getResources().getString(R.string.prescription_type_tv, prescriptionTypeDisplay);
            }
            if ((dirtyFlags & 0x6cl) != 0) {
                if (viewModel != null) {
                    approveStateData = viewModel.getApproveState();
                }
                updateLiveDataRegistration(2, approveStateData);

                if (approveStateData != null) {
                    approveStateValue = approveStateData.getValue();
                }

                // safeUnbox turns a null value into false, so a missing approve state hides both
                // deadline views.
                approveState = ViewDataBinding.safeUnbox(approveStateValue);

                if ((dirtyFlags & 0x6cl) != 0) {
                    // 0x100 and 0x400 request the exceeded read and its negation. 0x80 and 0x200
                    // mark the false branch and lead to no further reads.
                    if (approveState) {
                        dirtyFlags |= 0x100l | 0x400l;
                    } else {
                        dirtyFlags |= 0x80l | 0x200l;
                    }
                }
            }
        }
        // Example: setExceeded(true) with approve state true gives 0x8, which becomes 0x508 after
        // the branch above. isExceeded is then true and notExceeded false, so the deadline text
        // shows and its container hides. With approve state false, neither bit is set and both
        // views stay hidden.
        if ((dirtyFlags & 0x500l) != 0) {
            isExceeded = ViewDataBinding.safeUnbox(exceeded);
            if ((dirtyFlags & 0x400l) != 0) {
                notExceeded = !isExceeded;
            }
        }
        if ((dirtyFlags & 0x1000l) != 0 && viewModel != null) {
            showDepartment = viewModel.getCanViewDepartment();
        }
        if ((dirtyFlags & 0x6cl) != 0) {
            showDeadlineText = approveState ? isExceeded : false;
            showDeadlineContainer = approveState ? notExceeded : false;
        }
        // The department row shows only when this pass found an institute id and the view model
        // allows it.
        if ((dirtyFlags & 0x62l) == 0 || !hasInstitute) {
            showDepartment = false;
        }
        if ((dirtyFlags & 0x64l) != 0) {
            // Both buttons follow the raw Boolean, not approveState, so setVisible receives null
            // when the LiveData has no value.
            BindingAdapters.setVisibleIfTrue(this.approveButton, approveStateValue);
            BindingAdapters.setVisibleIfTrue(this.rejectButton, approveStateValue);
        }
        if ((dirtyFlags & 0x61l) != 0) {
            BindingAdapters.setVisibleIfTrue(this.manageButton, editState);
        }
        if ((dirtyFlags & 0x62l) != 0) {
            BindingAdapters.setVisibleIfTrue(this.prescriptionImage, imageNotEmpty);
            BindingAdapters.setLabelWithText(this.createdByText, createdByText.getResources().getString(R.string.created_by_tv), createdByName);
            // The forwarded-by row is hidden when the prescription has no forwarder, but its text
            // is still written.
            BindingAdapters.setVisibleIfTrue(this.forwardedByText, hasForwardedBy);
            BindingAdapters.setLabelWithText(this.forwardedByText, forwardedByText.getResources().getString(R.string.common_forwarded_by), forwardedByName);
            BindingAdapters.setStatusWithCount(this.approvalText, isApproved, forwardList);
            BindingAdapters.setVisibleIfTrue(this.imageText, imageEmpty);
            BindingAdapters.setDateStringAlt(this.capturedAtText, capturedAt);
            BindingAdapters.setLocalizedText(this.doctorText, doctorLabel);
            BindingAdapters.setLocalizedText(this.chamberText, chamberLabel);
            BindingAdapters.setLocalizedText(this.instituteText, instituteLabel);
            BindingAdapters.setVisibleIfTrue(this.departmentText, showDepartment);
            BindingAdapters.setLabelWithText(this.departmentText, departmentText.getResources().getString(R.string.institute_department_tv), departmentName);
            // The captured-from row's visibility depends on hasInstitute, not on whether
            // capturedFrom is set.
            BindingAdapters.setVisibleIfTrue(this.capturedFromText, hasInstitute);
            BindingAdapters.setLabelWithText(this.capturedFromText, capturedFromText.getResources().getString(R.string.captured_from_tv), capturedFrom);
            BindingAdapters.setLocalizedText(this.prescriptionTypeText, prescriptionTypeLabel);
            BindingAdapters.setVisibleIfTrue(this.rejectReasonText, hasRejectReason);
            BindingAdapters.setLocalizedText(this.rejectReasonText, rejectReasonLabel);
            BindingAdapters.setVisibleIfTrue(this.imageProgress, imageNotEmpty);
        }
        if ((dirtyFlags & 0x6cl) != 0) {
            // These views are visible only while approve state is true: the text when exceeded,
            // the container otherwise.
            BindingAdapters.setVisibleIfTrue(this.deadlineText, showDeadlineText);
            BindingAdapters.setVisibleIfTrue(this.deadlineContainer, showDeadlineContainer);
        }
        if ((dirtyFlags & 0x50l) != 0) {
            // Only a new deadline message or a full invalidation rewrites this text; its
            // visibility is handled above.
            BindingAdapters.setLabelWithText(this.deadlineText, deadlineText.getResources().getString(R.string.prescription_approval_deadline_exceeded_message_tv), deadlineMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x40 alone already satisfies every mask.
            dirtyFlags = 0x40l;
        }
        requestRebind();
    }
}
