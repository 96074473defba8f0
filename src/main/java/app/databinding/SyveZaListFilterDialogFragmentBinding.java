/*
 * Binds a scrolling filter dialog built from three included sub-layouts (top, status and
 * month-year) plus a fragment container, and has no expressions of its own. Each include has its
 * own binding, and this class observes those bindings as local fields 0 to 2. A whole-object
 * change in any of them therefore marks this parent dirty and triggers a rebind that runs all
 * three. Lifecycle owner, invalidation and pending checks are passed down to the children. The
 * dirty bits are 1 for top, 2 for status, 4 for month-year and 8 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

public class SyveZaListFilterDialogFragmentBinding extends MileageFilterDialogBinding {

    /**
     * Tells the view mapper that the view at index 1 hosts the three includes, which land at
     * binding indices 2, 3 and 4 in that order.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;

    static {
        // Six slots: 0 is the scroll root, 1 the inner layout, 2 to 4 the includes and 5 the
        // fragment container found by ID.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1,
                new String[]{"filter_month_year_layout", "filter_status_layout", "filter_top_layout"},
                new int[]{2, 3, 4},
                new int[]{R.layout.filter_month_year_layout, R.layout.filter_status_layout, R.layout.filter_top_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.market_fragment_container, 5);
    }

    public SyveZaListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SyveZaListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding, matching the ids
        // 0 to 2 that onFieldChange handles.
        super(bindingComponent, root, 3,
                (FilterMonthYearLayoutBinding) bindings[4],
                (FilterStatusLayoutBinding) bindings[3],
                (FilterTopLayoutBinding) bindings[2],
                (FragmentContainerView) bindings[5]);
        this.mDirtyFlags = -1L;
        // Registering each child as contained makes the library treat it as part of this binding's
        // tree.
        setContainedBinding(this.filterMonthYearLayout);
        setContainedBinding(this.filterStatusLayout);
        setContainedBinding(this.filterTopLayout);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the full-invalidate bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.filterTopLayout.setLifecycleOwner(lifecycleOwner);
        this.filterStatusLayout.setLifecycleOwner(lifecycleOwner);
        this.filterMonthYearLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so the flags are just cleared before each child
            // executes its own pending bindings.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.filterTopLayout);
        ViewDataBinding.executeBindingsOn(this.filterStatusLayout);
        ViewDataBinding.executeBindingsOn(this.filterMonthYearLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in any included layout also count
        if (this.filterTopLayout.hasPendingBindings() || this.filterStatusLayout.hasPendingBindings() || this.filterMonthYearLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because bit 8 already stands for everything;
            // each child is invalidated too, so all four rebind.
            this.mDirtyFlags = 8;
        }
        this.filterTopLayout.invalidateAll();
        this.filterStatusLayout.invalidateAll();
        this.filterMonthYearLayout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeFilterTopLayout(FilterTopLayoutBinding filterTopLayout, int fieldId) {
        // A fieldId of 0 means the whole child object changed; a change to one of the child's own
        // properties is left to the child, and the method returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFilterStatusLayout(FilterStatusLayoutBinding filterStatusLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFilterMonthYearLayout(FilterMonthYearLayoutBinding filterMonthYearLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a whole-object change on the status include arrives as localFieldId 1 with
        // fieldId 0, sets bit 2 and returns true, which requests a rebind.
        if (localFieldId == 0) {
            return onChangeFilterTopLayout((FilterTopLayoutBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeFilterStatusLayout((FilterStatusLayoutBinding) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeFilterMonthYearLayout((FilterMonthYearLayoutBinding) object, fieldId);
    }
}
