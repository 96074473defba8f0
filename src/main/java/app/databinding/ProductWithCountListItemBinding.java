/*
 * Binds a list row that shows a title and two icons, taken from the parent's title and
 * iconsVisible fields. Neither value is observable, so changes arrive only through dirty bits and
 * a rebind. executeBindings then writes the title and the icons' visibility, each under its own
 * mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductWithCountListItemBinding extends AbstractProductTagBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts, and all four views are found by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;
    private final TextView mTitleTv;

    public ProductWithCountListItemBinding(DataBindingComponent bindingScope, View root) {
        this(bindingScope, root, mapBindings(bindingScope, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductWithCountListItemBinding(DataBindingComponent bindingScope, View root, Object[] bindings) {
        // There are no observable slots; index 0 is the container, which is also the root view.
        super(bindingScope, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container.setTag(null);
        this.mTitleTv = (TextView) bindings[1];
        this.mTitleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks, 0x9 and 0xc, so a full refresh rewrites the title and
                // both icons.
                mDirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String item = this.title;
        boolean iconsVisible = this.iconsVisible;

        // 0xc is 0x4 and 0x8. Both icons share one visibility flag and are always updated
        // together.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.leftIcon, iconsVisible);
            BindingAdapters.setVisibleIfTrue(this.rightIcon, iconsVisible);
        }
        // 0x9 is 0x1 and 0x8. The title is rewritten when bit 0x1 is set or on a full refresh,
        // independently of the icons.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleTv, item);
        }
    }
}
