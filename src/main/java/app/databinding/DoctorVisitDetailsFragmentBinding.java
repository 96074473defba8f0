/*
 * Binds the doctor visit details screen. The visit and the approval flag come from the
 * DoctorVisitViewModel2 given to setViewModel, both LiveData that this binding observes: the visit
 * fills the doctor, visit time, institute, approval status and creator and shows the gift and
 * sample image cards only for a visit that has those images; the approval flag shows the approve
 * and reject buttons. The accompany list, the detail rows and the images are filled by the screen.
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

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitDTO;
import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.doctorvisit.DoctorVisitViewModel2;
import app.util2.CollectionUtils;

public class DoctorVisitDetailsFragmentBinding extends ItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"title_list_layout"}, new int[]{2}, new int[]{R.layout.title_list_layout});
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView statusTv;
    private final TextView labelTv;
    private final ProgressBar statusProgress;
    private final ProgressBar labelProgress;
    private final LinearLayout approvalButtons;
    /** 0x1 visit, 0x2 approval, 0x4 viewModel, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorVisitDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DoctorVisitDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TitleListLayoutBinding) bindings[2], (Button) bindings[19], (Button) bindings[20], (CardView) bindings[8], (CardView) bindings[11], (ImageView) bindings[10], (TextView) bindings[6], (ProgressBar) bindings[9], (LinearLayout) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (ImageView) bindings[13], (TextView) bindings[7], (ProgressBar) bindings[12], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleTv.setTag(null);
        this.detailTv.setTag(null);
        this.footerTv.setTag(null);
        this.statusTv = (TextView) bindings[6];
        this.statusTv.setTag(null);
        this.labelTv = (TextView) bindings[7];
        this.labelTv.setTag(null);
        this.firstCard.setTag(null);
        this.statusProgress = (ProgressBar) bindings[9];
        this.statusProgress.setTag(null);
        this.iconImage.setTag(null);
        this.secondCard.setTag(null);
        this.labelProgress = (ProgressBar) bindings[12];
        this.labelProgress.setTag(null);
        this.badgeImage.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.approvalButtons = (LinearLayout) bindings[18];
        this.approvalButtons.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setContainedBinding(this.headerSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(DoctorVisitViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorVisitViewModel2 viewModel = this.viewModel;
        LiveData<DoctorVisitDTO> visit = null;
        DoctorVisitDTO visitValue = null;
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                visit = viewModel.getDoctorVisit();
            }
            updateLiveDataRegistration(0, visit);
            if (visit != null) {
                visitValue = visit.getValue();
            }
        }
        LiveData<Boolean> approval = null;
        Boolean approvalValue = null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                approval = viewModel.getApproval();
            }
            updateLiveDataRegistration(1, approval);
            if (approval != null) {
                approvalValue = approval.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            String doctorName = null;
            String instituteName = null;
            String createdBy = null;
            String visitedAt = null;
            Boolean approved = null;
            String giftImageId = null;
            String sampleImageId = null;
            if (visitValue != null) {
                DoctorDTO doctor = visitValue.getDoctor();
                if (doctor != null) {
                    doctorName = doctor.getName();
                }
                InstituteDTO institute = visitValue.getInstitute();
                if (institute != null) {
                    instituteName = institute.getName();
                }
                UserDTO user = visitValue.getUser();
                if (user != null) {
                    createdBy = user.getName();
                }
                visitedAt = visitValue.getVisitedAt();
                approved = visitValue.getIsApproved();
                giftImageId = visitValue.getGiftImageId();
                sampleImageId = visitValue.getSampleImageId();
            }
            BindingAdapters.setStringOrHide(this.titleTv, doctorName);
            BindingAdapters.setDateStringAlt(this.detailTv, visitedAt);
            BindingAdapters.setStringOrHide(this.footerTv, instituteName);
            BindingAdapters.setApprovalStatus(this.statusTv, approved);
            BindingAdapters.setStringOrHide(this.labelTv, createdBy != null ? getRoot().getResources().getString(R.string.created_by_tv, createdBy) : null);
            BindingAdapters.setVisibleIfTrue(this.firstCard, CollectionUtils.isNotBlank(giftImageId));
            BindingAdapters.setVisibleIfTrue(this.secondCard, CollectionUtils.isNotBlank(sampleImageId));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.approvalButtons, approvalValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerSection.setTitle(getRoot().getResources().getString(R.string.accompany_with));
        }
        executeBindingsOn(headerSection);
    }
}
