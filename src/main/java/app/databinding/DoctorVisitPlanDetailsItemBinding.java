/*
 * Binds doctor_visit_plan_details_item. Each setter sets its own dirty bit; executeBindings
 * shows the doctor and date of the plan, the brand, gift and sample lines when setShowSummary is
 * true, the approval status when setShowStatus is true, the approval label when setShowApproval is
 * true and the bottom divider when setShowFooter is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class DoctorVisitPlanDetailsItemBinding extends DoctorVisitPlanDetailsItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final CardView mboundView0;
    private final TextView doctorText;
    private final TextView dateText;
    private final LinearLayout summaryLayout;
    private final TextView brandsText;
    private final TextView giftText;
    private final TextView sampleText;
    private final TextView statusText;
    private final TextView approvalText;
    private final View footerDivider;
    /** 0x1 doctorVisitPlan, 0x2 showSummary, 0x4 showStatus, 0x8 showApproval, 0x10 showFooter, 0x20 brands, 0x40 giftProducts, 0x80 sampleProducts, 0x100 approvalLabel, 0x200 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorVisitPlanDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DoctorVisitPlanDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.cardLayout.setTag(null);
        this.doctorText = (TextView) bindings[2];
        this.doctorText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.summaryLayout = (LinearLayout) bindings[4];
        this.summaryLayout.setTag(null);
        this.brandsText = (TextView) bindings[5];
        this.brandsText.setTag(null);
        this.giftText = (TextView) bindings[6];
        this.giftText.setTag(null);
        this.sampleText = (TextView) bindings[7];
        this.sampleText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.approvalText = (TextView) bindings[9];
        this.approvalText.setTag(null);
        this.footerDivider = (View) bindings[10];
        this.footerDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDoctorVisitPlan(DoctorVisitPlanDTO doctorVisitPlan) {
        this.doctorVisitPlan = doctorVisitPlan;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowSummary(Boolean showSummary) {
        this.showSummary = showSummary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowStatus(Boolean showStatus) {
        this.showStatus = showStatus;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowApproval(Boolean showApproval) {
        this.showApproval = showApproval;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowFooter(Boolean showFooter) {
        this.showFooter = showFooter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setBrands(String brands) {
        this.brands = brands;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setGiftProducts(String giftProducts) {
        this.giftProducts = giftProducts;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setSampleProducts(String sampleProducts) {
        this.sampleProducts = sampleProducts;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setApprovalLabel(String approvalLabel) {
        this.approvalLabel = approvalLabel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorVisitPlanDTO doctorVisitPlan = this.doctorVisitPlan;
        Boolean showSummary = this.showSummary;
        Boolean showStatus = this.showStatus;
        Boolean showApproval = this.showApproval;
        Boolean showFooter = this.showFooter;
        String brands = this.brands;
        String giftProducts = this.giftProducts;
        String sampleProducts = this.sampleProducts;
        String approvalLabel = this.approvalLabel;
        if ((dirtyFlags & 0x201L) != 0) {
            String doctorName = null;
            String scheduleDate = null;
            Boolean approved = null;
            if (doctorVisitPlan != null) {
                DoctorDTO doctor = doctorVisitPlan.getDoctor();
                if (doctor != null) {
                    doctorName = doctor.getName();
                }
                scheduleDate = doctorVisitPlan.getScheduleDate();
                approved = doctorVisitPlan.getIsApproved();
            }
            BindingAdapters.setStringOrHide(this.doctorText, doctorName);
            BindingAdapters.setDateStringText(this.dateText, scheduleDate);
            BindingAdapters.setApprovalStatus(this.statusText, approved);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.summaryLayout, showSummary);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            BindingAdapters.setStringOrHide(this.brandsText, brands);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdapters.setStringOrHide(this.giftText, giftProducts != null ? getRoot().getResources().getString(R.string.gift_tv, giftProducts) : null);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            BindingAdapters.setStringOrHide(this.sampleText, sampleProducts != null ? getRoot().getResources().getString(R.string.sample_tv, sampleProducts) : null);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.statusText, showStatus);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdapters.setLocalizedText(this.approvalText, approvalLabel);
            BindingAdapters.setVisibleIfTrue(this.approvalText, showApproval);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.footerDivider, showFooter);
        }
    }
}
