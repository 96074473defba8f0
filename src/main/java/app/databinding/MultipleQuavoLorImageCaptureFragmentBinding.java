/*
 * Binds a layout with two capture buttons that carry no bound expressions, so the only work is
 * finding the views and keeping the pending flag accurate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class MultipleQuavoLorImageCaptureFragmentBinding extends DualButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The two buttons are located by resource ID and placed at array indices 1 and 2, which
        // the constructor then hands to the superclass.
        sViewsWithIds.put(R.id.btn_capture, 1);
        sViewsWithIds.put(R.id.btn_multiple_capture, 2);
    }

    // views
    private final LinearLayout mRoot;
    // 0x1: full rebind
    private long mDirtyFlags = -1;

    public MultipleQuavoLorImageCaptureFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MultipleQuavoLorImageCaptureFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2]);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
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
            // There is only one bit, so a full rebind is the only state that can be pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the flag; without this step hasPendingBindings
        // would keep returning true.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
