/*
 * Binds a two-text row. setFirstText and setSecondText store strings, mark bits 0x2 and 0x1 and
 * request a rebind. executeBindings then pushes only the changed strings into the superclass's two
 * TextViews. Bit 0x4 is the full-invalidation bit and is included in both masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

public class KeyValueTableItemBinding2 extends KeyValueTableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public KeyValueTableItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No ids are looked up: mapBindings finds the root and both text views by their binding
        // tags, using three slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private KeyValueTableItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks, 0x5 and 0x6, so one invalidation rewrites both views.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setFirstText(String FirstText) {
        this.firstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setSecondText(String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstText = this.firstText;
        java.lang.String secondText = this.secondText;


        // Mask 0x5 pairs the second-text bit 0x1 with invalidation, and this block writes
        // secondText into secondView.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setLocalizedText(this.secondView, secondText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 pairs the first-text bit 0x2 with invalidation, feeding firstText into
            // firstView.
            BindingAdapters.setLocalizedText(this.firstView, firstText);
        }
    }
}
