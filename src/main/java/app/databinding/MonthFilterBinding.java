/*
 * Binds a panel of three included filter layouts and a fragment container inside a scroll view; it
 * has no variables of its own. Changes reported by the included bindings set dirty bits through
 * onFieldChange, and executeBindings only clears them and makes each included binding run its
 * pending work. Invalidation, pending checks and the lifecycle owner are passed on to the included
 * bindings, so the panel and its parts rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

public class MonthFilterBinding extends app.databinding.PanelContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The included layouts sit inside the container at slot 1 and take binding slots 2, 3 and
        // 4 in the order listed.
        includes.setIncludes(1, new String[]{"filter_top_layout", "filter_status_layout",
                        "filter_month_year_layout"},
                new int[]{2, 3, 4},
                new int[]{R.layout.filter_top_layout, R.layout.filter_status_layout, R.layout.filter_month_year_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.market_fragment_container, 5);
    }

    private final androidx.core.widget.NestedScrollView scrollView;
    // views
    private final LinearLayout container;
    // bit 0: month/year filter, bit 1: status filter, bit 2: top filter, bit 3: invalidate all
    private long dirtyFlags = -1L;

    public MonthFilterBinding(DataBindingComponent bindingComponent,
                              View root) {
        // 6 slots: scroll view 0, container 1, included bindings 2 to 4, fragment container 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private MonthFilterBinding(DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // 3 observable slots, one for each case of onFieldChange.
        super(bindingComponent, root, 3, (app.databinding.FilterTopLayoutBinding) bindings[4]
                , (app.databinding.FilterStatusLayoutBinding) bindings[3]
                , (app.databinding.FilterMonthYearLayoutBinding) bindings[2]
                , (androidx.fragment.app.FragmentContainerView) bindings[5]
        );
        // Makes this binding the parent of each included one, so a rebind they request is run
        // through this binding.
        this.setContainedBinding(topLayout);
        this.setContainedBinding(statusLayout);
        this.setContainedBinding(monthYearLayout);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included layout counts as pending for the panel.
        if (monthYearLayout.hasPendingBindings()) {
            return true;
        }
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the invalidate-all bit; the included bindings are invalidated too, so a full
            // rebind reaches every view.
            dirtyFlags = 8;
        }
        monthYearLayout.invalidateAll();
        statusLayout.invalidateAll();
        topLayout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeMonthYearFilter(app.databinding.FilterTopLayoutBinding MonthYearFilter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStatusFilter(app.databinding.FilterStatusLayoutBinding StatusFilter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDateRangeFilter(app.databinding.FilterMonthYearLayoutBinding DateRangeFilter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own bit, 0 to 0x1, 1 to 0x2 and 2 to 0x4, and fieldId 0 is the
        // only change that sets anything.
        switch (localFieldId) {
            case 0:
                return onChangeDateRangeFilter((app.databinding.FilterMonthYearLayoutBinding) object, fieldId);
            case 1:
                return onChangeStatusFilter((app.databinding.FilterStatusLayoutBinding) object, fieldId);
            case 2:
                return onChangeMonthYearFilter((app.databinding.FilterTopLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to every included binding so any LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        monthYearLayout.setLifecycleOwner(lifecycleOwner);
        statusLayout.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // These bits drive no view here, but clearing them still matters: hasPendingBindings
            // returns true while any are set.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flushes each included binding's pending changes within this pass.
        ViewDataBinding.executeBindingsOn(this.monthYearLayout);
        ViewDataBinding.executeBindingsOn(this.statusLayout);
        ViewDataBinding.executeBindingsOn(this.topLayout);
    }
}
