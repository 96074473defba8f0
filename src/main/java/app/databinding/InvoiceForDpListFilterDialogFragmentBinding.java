/*
 * Binds the delivery person's invoice list filter sheet: the filter bar, the date range and the
 * status spinner, above the market fragment's container. The OrderStatusViewModel given to setItem
 * is observed: the plan it selects gives the date range shown.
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
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import app.model2.Plan;
import ui.invoice.OrderStatusViewModel;

public class InvoiceForDpListFilterDialogFragmentBinding extends ThreeSlotFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"filter_top_layout", "filter_date_range_layout", "filter_status_layout"}, new int[]{2, 3, 4}, new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout, R.layout.filter_status_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_fragment_container, 5);
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final FragmentContainerView fragmentContainer;
    /** 0x1 selection, 0x2 viewModel, 0x4 full refresh */
    private long mDirtyFlags = -1L;

    public InvoiceForDpListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InvoiceForDpListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FilterDateRangeLayoutBinding) bindings[3], (FilterStatusLayoutBinding) bindings[4], (FilterMonthYearLayoutBinding) bindings[2], (FragmentContainerView) bindings[5]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.fragmentContainer = (FragmentContainerView) bindings[5];
        setContainedBinding(this.footerSlot);
        setContainedBinding(this.headerSlot);
        setContainedBinding(this.bodySlot);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        footerSlot.invalidateAll();
        headerSlot.invalidateAll();
        bodySlot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerSlot.hasPendingBindings()) {
            return true;
        }
        if (headerSlot.hasPendingBindings()) {
            return true;
        }
        if (bodySlot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerSlot.setLifecycleOwner(lifecycleOwner);
        headerSlot.setLifecycleOwner(lifecycleOwner);
        bodySlot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setItem(OrderStatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        OrderStatusViewModel viewModel = this.viewModel;
        LiveData<Plan> selection = null;
        Plan selectionValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                selection = viewModel.getSelectionEvent();
            }
            updateLiveDataRegistration(0, selection);
            if (selection != null) {
                selectionValue = selection.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.headerSlot.setStartDate(selectionValue != null ? selectionValue.getStartDate() : null);
            this.headerSlot.setEndDate(selectionValue != null ? selectionValue.getEndDate() : null);
        }
        executeBindingsOn(footerSlot);
        executeBindingsOn(headerSlot);
        executeBindingsOn(bodySlot);
    }
}
