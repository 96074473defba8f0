/*
 * Binds a date-range view that shows a start Calendar and an end Calendar in separate text views.
 * setEndDate sets dirty bit 0x1, setStartDate sets bit 0x2 and invalidateAll sets bit 0x4, so each
 * view can update on its own. executeBindings takes and clears the mask under the lock and formats
 * each date through BindingAdapters.setDate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import java.util.Calendar;

public class ViewDateRangeLayoutBinding extends CalendarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView startDateView;
    private final TextView endDateView;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewDateRangeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewDateRangeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives no views; both text views are kept as private fields here and are
        // found by binding tags at slots 1 and 2.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startDateView = (TextView) bindings[1];
        this.startDateView.setTag(null);
        this.endDateView = (TextView) bindings[2];
        this.endDateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEndDate(Calendar endDate) {
        // The field is assigned before the bit is set, so any pass that sees bit 0x1 reads the new
        // end date.
        this.endDate = endDate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Calendar endDate = this.endDate;
        Calendar startDate = this.startDate;

        // Mask 0x6 means the start bit or a full refresh. For example, after setEndDate alone the
        // flags are 0x1, so this block is skipped and only endDateView is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setCalendarDate(this.startDateView, startDate);
        }
        // The end date goes straight to setDate, even when it is null; this method makes no null
        // check.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setCalendarDate(this.endDateView, endDate);
        }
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
        synchronized (this) {
            // A single bit covers both blocks, because 0x4 is part of both 0x6 and 0x5.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
