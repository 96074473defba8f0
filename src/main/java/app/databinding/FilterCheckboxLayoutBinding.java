/*
 * Binds filter_checkbox_layout: a checkbox whose text is the label and whose state is the checked
 * value that the including layout passes down. setLabel sets dirty bit 0x1, setChecked bit 0x2 and
 * invalidateAll bit 0x4; executeBindings writes only what its bits ask for, so a later label
 * change leaves a box the user ticked alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

public class FilterCheckboxLayoutBinding extends FilterSectionLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** The root is slot 0 and the checkbox slot 1, both found by their tags. */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FilterCheckboxLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FilterCheckboxLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.approvedCheckBox.setTag(null);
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

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        String label = mLabel;
        boolean checked = mChecked;
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setLocalizedText(this.approvedCheckBox, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.approvedCheckBox.setChecked(checked);
        }
    }
}
