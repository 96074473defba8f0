/*
 * Binds a route-adding dialog layout with no variables or expressions. It holds a title, cancel
 * and done chips, a scroll area, market breadcrumb and market containers, and a shift radio group.
 * All seven are found by resource ID at indices 1 to 7 and passed to the base binding, while the
 * root layout at index 0 is kept privately. Bit 1 marks a full invalidate, and executeBindings
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

public class RouteAddDialogFragmentBinding extends BaseAddRouteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_add_route_title, 1);
        sparseIntArray.put(R.id.cp_cancel, 2);
        sparseIntArray.put(R.id.cp_done, 3);
        sparseIntArray.put(R.id.nested_scroll_view, 4);
        sparseIntArray.put(R.id.ll_market_bread_crumb, 5);
        sparseIntArray.put(R.id.ll_market, 6);
        sparseIntArray.put(R.id.rg_shift, 7);
    }

    public RouteAddDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RouteAddDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the index order: cancel 2, done 3,
        // market 6, breadcrumb 5, scroll 4, shift group 7, title 1.
        super(bindingComponent, root, 0, (Chip) bindings[2], (Chip) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[5], (NestedScrollView) bindings[4], (RadioGroup) bindings[7], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with the invalidate bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every call reports no change.
        return false;
    }
}
