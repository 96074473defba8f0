/*
 * Binds a CompetitorItem and a checked flag onto a row that holds a checkbox and two text views.
 * Each setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings
 * later copies and clears the bits, then updates only the views whose bits are set. Bit 0x1 tracks
 * the item, 0x2 the checked flag and 0x4 a full refresh, which the constructor starts with.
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
import app.model3.CompetitorItem;

public class CommonDialogListItemBinding extends CheckListItemBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x4
     * before any binding pass runs.
     */
    private long dirtyFlags = -1L;

    public CommonDialogListItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array from the inflated views: slot 0 the root layout, 1 the
        // checkbox, 2 the sub label and 3 the label, and the private constructor depends on that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CommonDialogListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // The tags were only needed by mapBindings to locate the views, so they are cleared once
        // the views are held in fields.
        this.checkBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.subLabelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // The lock is the same one executeBindings uses to read and clear the bits, so a bit set
        // here cannot be lost in the middle of a pass.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setItem(CompetitorItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompetitorItem item = this.item;
        boolean checked = this.checked;
        String itemName = null
                ;
        boolean checkedNot = false
                ;

        // 0x5 means the item changed or a full refresh is pending; a null item leaves itemName
        // null, and that null is passed to both text views.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.getName()
                itemName = item.getName();
            }
        }
        // The visibility adapter gets the negation of checked, so setChecked(true) passes false
        // for the checkbox.
        if ((dirtyFlags & 0x6L) != 0) {
            // read !checked
            checkedNot = !checked;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.checkBox, checkedNot);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setLocalizedText(this.labelText, itemName);
            BindingAdapters.setLocalizedText(this.subLabelText, itemName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


}
