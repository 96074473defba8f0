/*
 * Binds a filter dialog whose scrollable content includes two child bindings held by
 * DualViewBinding: a top filter layout as topView and a month-year layout as bottomView. It has no
 * expressions of its own. executeBindings only clears its bits and flushes both children, and
 * invalidation, pending checks and the lifecycle owner are forwarded to them, so the children
 * carry all the bound state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

public class DoctorVisitPlanFilterDialogFragmentBinding extends DualViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout contentLayout;
    private final ScrollView scrollView;
    private long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view at index 1 (contentLayout) includes filter_top_layout as index 2 and
        // filter_month_year_layout as index 3; no other view needs an id mapping, hence the null
        // table below.
        sIncludes.setIncludes(
                1,
                new String[]{"filter_month_year_layout", "filter_top_layout"},
                new int[]{2, 3},
                new int[]{R.layout.filter_month_year_layout, R.layout.filter_top_layout});
        sViewsWithIds = null;
    }

    public DoctorVisitPlanFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private DoctorVisitPlanFilterDialogFragmentBinding(
            DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass receives the month-year binding from index 3 before the top binding from
        // index 2; the 2 is the number of local observable slots, ids 0 and 1 in onFieldChange.
        super(
                bindingComponent,
                view,
                2,
                (FilterMonthYearLayoutBinding) objArr[3],
                (FilterTopLayoutBinding) objArr[2]);
        this.dirtyFlags = -1;
        this.scrollView = (ScrollView) objArr[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) objArr[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.topView);
        setContainedBinding(this.bottomView);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding pending even when its own dirtyFlags is 0.
        if (this.bottomView.hasPendingBindings()) {
            return true;
        }
        if (this.topView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh, while bits 1 and 2 come from slots 0 and 1;
            // executeBindings reads none of them, so any bit simply leads to a pass that flushes
            // both children.
            this.dirtyFlags = 4;
        }
        this.bottomView.invalidateAll();
        this.topView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomView.setLifecycleOwner(lifecycleOwner);
        this.topView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilterTop((FilterTopLayoutBinding) obj, fieldId);
            case 1:
                return onChangeFilterMonth((FilterMonthYearLayoutBinding) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFilterTop(
            FilterTopLayoutBinding filterTopLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFilterMonth(FilterMonthYearLayoutBinding filterMonthYearLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is computed from the flags here, so they are reset without being copied first.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.bottomView);
        ViewDataBinding.executeBindingsOn(this.topView);
    }
}
