/*
 * Binds expense_claim_list_filter_dialog_fragment: the filter bar, month and year pickers, route
 * and status spinners included in a scroll view, and the market picker's container
 * (market_fragment_container). On a full refresh it gives the route spinner its title; the state
 * view model given to setModel is kept for the sheet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

import app.expense.ui.ExpenseListFilterStateViewModel;

public class ExpenseClaimListFilterDialogFragmentBinding extends ItemFabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"filter_top_layout", "filter_month_year_layout", "filter_spinner_layout", "filter_status_layout"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.filter_top_layout, R.layout.filter_month_year_layout, R.layout.filter_spinner_layout, R.layout.filter_status_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_fragment_container, 6);
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    /** 0x1 model, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public ExpenseClaimListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ExpenseClaimListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FilterTopLayoutBinding) bindings[3], (FilterSpinnerLayoutBinding) bindings[4], (FilterMonthYearLayoutBinding) bindings[2], (FragmentContainerView) bindings[6], (FilterStatusLayoutBinding) bindings[5]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.layoutButtons);
        setContainedBinding(this.layoutMonthYear);
        setContainedBinding(this.layoutRoute);
        setContainedBinding(this.layoutStatus);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        layoutButtons.invalidateAll();
        layoutMonthYear.invalidateAll();
        layoutRoute.invalidateAll();
        layoutStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutButtons.hasPendingBindings()) {
            return true;
        }
        if (layoutMonthYear.hasPendingBindings()) {
            return true;
        }
        if (layoutRoute.hasPendingBindings()) {
            return true;
        }
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutButtons.setLifecycleOwner(lifecycleOwner);
        layoutMonthYear.setLifecycleOwner(lifecycleOwner);
        layoutRoute.setLifecycleOwner(lifecycleOwner);
        layoutStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(ExpenseListFilterStateViewModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutRoute.setSelectedValue(getRoot().getResources().getString(R.string.label_route));
        }
        executeBindingsOn(layoutButtons);
        executeBindingsOn(layoutMonthYear);
        executeBindingsOn(layoutRoute);
        executeBindingsOn(layoutStatus);
    }
}
