/*
 * Binds one row of a doctor visit plan list. The parent class holds seven display values and a
 * DoctorVisitPlanDTO, and each setter stores its value, sets its own dirty bit, notifies observers
 * of the property id and requests a rebind. The bits are 0x1 title, 0x2 remark, 0x4 loading, 0x8
 * subtitle, 0x10 active, 0x20 editable, 0x40 selected and 0x80 the plan. executeBindings writes to
 * a view only when that view's bit or the full-refresh bit is set. Visibility and formatted texts
 * go through BindingAdapters, and the doctor's code and name come from the plan's nested
 * DoctorDTO.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.seliconPlus.bizPharma.R;

public class TodaysTaskDoctorVisitPlanItemBinding extends DoctorVisitPlanBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so everything counts as dirty; the constructor's invalidateAll then replaces it
     * with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ll_doctor_info is found by id, at slot 7; the other views are found by their
        // binding tags at slots 0 to 6.
        sViewsWithIds.put(R.id.ll_doctor_info, 7);
    }

    public TodaysTaskDoctorVisitPlanItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TodaysTaskDoctorVisitPlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no value is an observable object, so every update goes through
        // a setter. The slot order must match the parent constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (LinearLayout) bindings[7],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[5]);
        // Clearing the tags removes the markers mapBindings used to find these views, so the views
        // can hold ordinary tags afterwards.
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.doctorNameView.setTag(null);
        this.dateView.setTag(null);
        this.remarkView.setTag(null);
        this.statusView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // OR-ing keeps bits already set by other setters, so several changes made before a
            // rebind are all applied in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void setDoctorVisitPlan(DoctorVisitPlanDTO doctorVisitPlanDTO) {
        this.doctorVisitPlan = doctorVisitPlanDTO;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read after the mask snapshot, so a setter that runs after the snapshot sets
        // its bit again and gets a later pass.
        String title = this.title;
        String remark = this.remark;
        boolean loading = this.loading;
        String subtitle = this.subtitle;
        boolean active = this.active;
        boolean editable = this.editable;
        boolean selected = this.selected;
        DoctorVisitPlanDTO doctorVisitPlanDTO = this.doctorVisitPlan;
        // These stay null when the plan or its doctor is null, so the code and name views are then
        // given null.
        String doctorName = null;
        String doctorCode = null;

        // Bit 0x100 is set by invalidateAll and forces every binding to run.
        if ((dirtyFlags & 0x180L) != 0) {
            // Walks the nested objects with null checks: a null plan gives a null doctor, which
            // leaves doctorName and doctorCode null.
            DoctorDTO doctor = (doctorVisitPlanDTO != null) ? doctorVisitPlanDTO.getDoctor() : null;

            if (doctor != null) {
                doctorName = doctor.getName();
                doctorCode = doctor.getCode();
            }
        }
        // Mask 0x120 means the editable bit 0x20 or the full-refresh bit. For example, flags 0x20
        // run this block but skip the 0x140 block below.
        if ((dirtyFlags & 0x120L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.iconView, editable);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.doctorNameView, selected);
        }
        // The string resource is a format pattern filled with title, and it is read from resources
        // again each time this block runs.
        if ((dirtyFlags & 0x101L) != 0) {
            BindingAdapters.setLabelWithText(this.doctorNameView, this.doctorNameView.getResources().getString(R.string.dcr_product_brand_tv), title);
        }
        // Uses the same 0x180 mask as the block that computes doctorCode and doctorName, so both
        // always run in the same pass. dateView shows the code and statusView shows the name.
        if ((dirtyFlags & 0x180L) != 0) {
            BindingAdapters.setLocalizedText(this.dateView, doctorCode);
            BindingAdapters.setLocalizedText(this.statusView, doctorName);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.remarkView, active);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            BindingAdapters.setLabelWithText(this.remarkView, this.remarkView.getResources().getString(R.string.gift_tv), subtitle);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.countView, loading);
        }
        // countView gets remark through the sample_tv pattern when bit 0x2 or 0x100 is set.
        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdapters.setLabelWithText(this.countView, this.countView.getResources().getString(R.string.sample_tv), remark);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x100, which every mask in executeBindings includes, so this one bit means
            // everything is dirty.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
