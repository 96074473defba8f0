/*
 * Binds a scrolling dialog layout that includes a filter-top layout and a fragment container view;
 * the included layout's binding is handed to the superclass as contentBinding. The class binds no
 * variables itself. Its work is to keep the included binding in step: it forwards invalidation,
 * the lifecycle owner and pending-binding checks to it, and runs its bindings at the end of each
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.market.UserSelectionViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class MarketListFilterDialogFragmentBinding extends FragmentContainerBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 1, the LinearLayout, and its binding is placed in slot 2.
        // The fragment container is found by id into slot 3.
        sIncludes.setIncludes(1, new String[] {"filter_top_layout"}, new int[] {2}, new int[] {R.layout.filter_top_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_fragment_container, 3);
    }
    // views
    private final NestedScrollView mScrollView;
    private final LinearLayout mRootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MarketListFilterDialogFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MarketListFilterDialogFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (app.databinding.FilterMonthYearLayoutBinding) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        // Registers the included binding as a child before invalidateAll below forwards to it.
        setContainedBinding(contentBinding);
        this.mScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[1];
        this.mRootLayout.setTag(null);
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
        // A clean parent still reports pending work while the included binding has unapplied
        // changes.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        // Invalidation is forwarded so the included layout is fully rebound too.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterTopLayout((app.databinding.FilterMonthYearLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The included binding uses the same lifecycle owner as this one.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(UserSelectionViewModel ViewModel) {
    }
    private boolean onChangeFilterTopLayout(app.databinding.FilterMonthYearLayoutBinding ContentBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // A change reported by the included binding marks bit 0x1 and returns true to
                    // request a rebind. executeBindings then just clears the flags and runs the
                    // child.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Applies the included binding's pending changes after this binding's flags are cleared.
        executeBindingsOn(contentBinding);
    }
}
