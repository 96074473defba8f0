/*
 * Shows or hides its single root LinearLayout according to a boolean flag. setFlag marks bit 0x1
 * and requests a rebind, and executeBindings applies the flag through setVisibleIfTrue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

public class VisibilityBinding extends LayoutBinding {

    /**
     * There are no included layouts and no id-only views, so the one mapped view is the root
     * container.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // views
    private final LinearLayout container;

    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public VisibilityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);

        // invalidateAll sets only bit 0x2, which the mask 0x3 covers, so the first pass applies
        // whatever flag holds.
        invalidateAll();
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (count 0), so field changes never schedule work here.
        return false;
    }

    @Override
    public void setFlag(boolean visibility) {
        // Each call sets 0x1 and requests a rebind, even when the value is the same as before.
        this.flag = visibility;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visibility = this.flag;
        // Both bits share one mask because the container's visibility is the only binding.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisibleIfTrue(this.container, visibility);
        }
    }
}
