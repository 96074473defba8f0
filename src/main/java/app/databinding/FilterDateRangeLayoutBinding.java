/*
 * Binds filter_date_range_layout: a from-date and a to-date text view side by side. The including
 * layout passes the range in through setStartDate and setEndDate; callers open their date pickers
 * from clicks on the two views and tell them apart by id. setStartDate sets dirty bit 0x1,
 * setEndDate bit 0x2 and invalidateAll bit 0x4, so each view is rewritten only when its own date
 * or a full refresh asks for it.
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

public class FilterDateRangeLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** The root is slot 0, the from date slot 1 and the to date slot 2, all found by their tags. */
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView fromDate;

    public final TextView toDate;

    private final LinearLayout mboundView0;

    protected Calendar mStartDate;

    protected Calendar mEndDate;

    private long mDirtyFlags = -1L;

    public FilterDateRangeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FilterDateRangeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fromDate = (TextView) bindings[1];
        this.fromDate.setTag(null);
        this.toDate = (TextView) bindings[2];
        this.toDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setStartDate(Calendar startDate) {
        this.mStartDate = startDate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    public void setEndDate(Calendar endDate) {
        this.mEndDate = endDate;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Calendar startDate = mStartDate;
        Calendar endDate = mEndDate;
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setCalendarDate(this.fromDate, startDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setCalendarDate(this.toDate, endDate);
        }
    }
}
