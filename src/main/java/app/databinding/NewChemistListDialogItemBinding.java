/*
 * Binds one row of the chemist picker: a check box, the chemist's name (the list then restyles
 * it with the display name) and street. setChemist, setShowCheckbox and setCheckable set dirty bits
 * 0x1, 0x2 and 0x4; the check box shows while showCheckbox is set and takes presses while checkable.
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
import app.distribution.ListingRecord;

public class NewChemistListDialogItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    public final CheckBox checkBox;
    public final TextView tvName;
    private final TextView streetText;
    private ListingRecord chemist;
    private boolean showCheckbox;
    private boolean checkable;
    /** 0x1 chemist, 0x2 showCheckbox, 0x4 checkable, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public NewChemistListDialogItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewChemistListDialogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.streetText = (TextView) bindings[3];
        this.streetText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

    public void setChemist(ListingRecord chemist) {
        this.chemist = chemist;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        ListingRecord chemist = this.chemist;
        boolean showCheckbox = this.showCheckbox;
        boolean checkable = this.checkable;
        if ((dirtyFlags & 0x9L) != 0) {
            String name = null;
            String street = null;
            if (chemist != null) {
                name = chemist.getName();
                street = chemist.getDivision();
            }
            BindingAdapters.setLocalizedText(this.tvName, name);
            BindingAdapters.setStringOrHide(this.streetText, street);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.checkBox, showCheckbox);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.checkBox.setEnabled(checkable);
        }
    }
}
