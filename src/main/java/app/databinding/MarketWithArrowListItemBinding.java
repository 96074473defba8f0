/*
 * Binds one checkable list row: the label text goes into the check box and the checked flag
 * controls whether the icon is visible. Each setter stores the value in the inherited field, sets
 * its dirty bit and requests a rebind. executeBindings later takes a snapshot of the bits, clears
 * them under the lock and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

public class MarketWithArrowListItemBinding extends CheckableItemBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mRoot;
    // 0x1: checked, 0x2: label, 0x4: full rebind
    private long mDirtyFlags = -1;

    public MarketWithArrowListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views: the root layout at index 0, the check box at 1 and the
        // icon at 2, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MarketWithArrowListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[1], (android.widget.ImageView) bindings[2]);
        checkBox.setTag(null);
        iconView.setTag(null);
        mRoot = (android.widget.LinearLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass fills both views before any
        // setter is called.
        invalidateAll();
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass raises a
            // fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = this.checked;
        java.lang.String label = this.label;

        // Each mask pairs one value's bit with the full-rebind bit 0x4. Example: after only
        // setChecked(true) the flags are 0x1, so 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, and
        // only the icon is touched.
        long dirtyFlagsOnChecked = dirtyFlags & 0x5L;
        long dirtyFlagsOnLabel = dirtyFlags & 0x6L;

        if ((dirtyFlagsOnLabel) != 0) {
            BindingAdapters.setLocalizedText(this.checkBox, label);
        }
        if ((dirtyFlagsOnChecked) != 0) {
            BindingAdapters.setVisibleIfTrue(this.iconView, checked);
        }
    }
}
