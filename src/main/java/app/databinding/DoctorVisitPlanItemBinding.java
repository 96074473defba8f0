/*
 * Binds doctor_visit_plan_item, one day of the visit plan list: a checkbox to choose the day, its
 * date, the plans' details and their approval status. setItem gives the day, setDetails the text
 * the adapter builds from its plans, setActive whether it has plans (only then can it be chosen),
 * setApproved their approval and setReadOnly whether the choice may be changed; each sets its own
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.model3.ItemList;

import java.util.Calendar;

public class DoctorVisitPlanItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    public final CheckBox checkBox;
    private final TextView dateText;
    private final TextView detailsText;
    private final TextView statusText;
    private ItemList item;
    private boolean readOnly;
    private String details;
    private boolean active;
    private Boolean approved;
    /** 0x1 item, 0x2 readOnly, 0x4 details, 0x8 active, 0x10 approved, 0x20 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorVisitPlanItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DoctorVisitPlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.detailsText = (TextView) bindings[3];
        this.detailsText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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

    public void setItem(ItemList item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setDetails(String details) {
        this.details = details;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
        ItemList item = this.item;
        boolean readOnly = this.readOnly;
        String details = this.details;
        boolean active = this.active;
        Boolean approved = this.approved;
        if ((dirtyFlags & 0x21L) != 0) {
            Calendar date = item != null ? item.getDate() : null;
            BindingAdapters.setCalendarFullDate(this.dateText, date);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setStringOrHide(this.detailsText, details);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.checkBox, active);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.checkBox.setEnabled(!readOnly);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setApprovalStatus(this.statusText, approved);
            BindingAdapters.setVisibleIfTrue(this.statusText, active);
        }
    }
}
