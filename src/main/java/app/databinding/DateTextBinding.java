/*
 * Binds one Calendar value to a single TextView through BindingAdapters.setCalendarDate. setDate
 * stores the value, ORs bit 0x1 into mDirtyFlags and requests a rebind, while invalidateAll
 * replaces the flags with 0x2. executeBindings later reads and clears the flags under the lock and
 * calls the adapter when either bit is set. mDirtyFlags starts as all ones, so the first pass
 * always binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;

public class DateTextBinding extends DateTextBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final android.widget.TextView dateView;

    /**
     * mapBindings collects 1 view from root into the bindings array, with slot 0 being the date
     * TextView. Both tables are null, so there are no included layouts or id lookups.
     */
    public DateTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DateTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.dateView = (android.widget.TextView) bindings[0];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDate(@androidx.annotation.Nullable java.util.Calendar Date) {
        this.date = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Calendar date = this.date;

        // Mask 0x3 covers both the setter bit and the invalidate bit, so a full invalidation and a
        // new date take the same path. A null date is passed to the adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setCalendarDate(this.dateView, date);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
