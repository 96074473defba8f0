/*
 * Holds a tab layout and a view pager without binding any variables. executeBindings only clears
 * the dirty bits, so invalidateAll's 0x1 just schedules an empty pass, and hasPendingBindings
 * reports true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.tabs.TabLayout;

public class ProductTargetFragmentBinding extends BaseTabPagerBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The tab layout is found by id at index 1; the pager is the root view at index 0.
        sViewsWithIds.put(R.id.tab_layout, 1);
    }

    private long dirtyFlags;

    public ProductTargetFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    private ProductTargetFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This binding has 0 observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (ViewPager) bindings[0]
        );
        this.dirtyFlags = -1L;
        // Only the pager's tag is cleared, because it is the tagged root; the tab layout was found
        // by id.
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on any bit, so clearing the flags is the whole pass.
            this.dirtyFlags = 0;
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
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

}
