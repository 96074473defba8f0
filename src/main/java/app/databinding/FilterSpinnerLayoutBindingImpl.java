/*
 * Binds filter_spinner_layout: a title above a spinner. setSelectedValue stores the title the
 * including layout gives (for example the month or chemist-type label), sets dirty bit 0x1 and
 * asks for a rebind; executeBindings writes it into the title view when that bit or the
 * full-refresh bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

public class FilterSpinnerLayoutBindingImpl extends FilterSpinnerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** No view is looked up by id: the root is slot 0, the title slot 1 and the spinner slot 2. */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView titleView;
    /** 0x1 the selected value, 0x2 a full refresh. */
    private long mDirtyFlags = -1L;

    public FilterSpinnerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FilterSpinnerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Spinner) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    @Override
    public void setSelectedValue(String SelectedValue) {
        this.mSelectedValue = SelectedValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        String selectedValue = mSelectedValue;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLocalizedText(this.titleView, selectedValue);
        }
    }
}
