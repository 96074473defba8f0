/*
 * Hosts a filter screen made of four included filter layouts plus a fragment container, and feeds
 * the selected Plan's start and end dates into the date-range layout. The view model exposes the
 * selection as LiveData. executeBindings registers that LiveData as local field 2 and the Plan
 * itself as local field 5, so either a new selection or a property change on the current Plan
 * marks bits and triggers a rebind. The lifecycle owner, invalidation and pending-binding checks
 * are forwarded to the included bindings, and every rebind ends by running their own bindings.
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
import androidx.lifecycle.LiveData;

import app.invoice.InvoiceFilterViewModel;
import app.model2.Plan;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class InvoiceListFilterDialogFragmentBinding extends MarketFilterBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        // Slot 1, the filter container, includes four layouts at slots 2 to 5; the array holds
        // seven slots in all, and slot 6 is the fragment container found by id.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, new String[]{"filter_top_layout", "filter_date_range_layout", "filter_status_layout", "filter_spinner_layout"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout, R.layout.filter_status_layout, R.layout.filter_spinner_layout});
    }

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.market_fragment_container, 6);
    }

    private final NestedScrollView scrollContainer;
    private final LinearLayout filterContainer;

    private long mDirtyFlags = -1L;

    public InvoiceListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private InvoiceListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The top, date-range, status and spinner bindings come from slots 2, 3, 4 and 5;
        // setContainedBinding links each one to this binding as its parent.
        super(bindingComponent, root, 6, (FilterDateRangeLayoutBinding) bindings[3], (FilterStatusLayoutBinding) bindings[4], (FilterMonthYearLayoutBinding) bindings[2], (FilterSpinnerLayoutBinding) bindings[5], (FragmentContainerView) bindings[6]);
        setContainedBinding(this.dateRangeLayout);
        setContainedBinding(this.statusLayout);
        setContainedBinding(this.topLayout);
        setContainedBinding(this.spinnerLayout);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.filterContainer = (LinearLayout) bindings[1];
        this.filterContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1, 3 and 4 are the top, status, date-range and spinner bindings; id 2 is
        // the selection LiveData and id 5 is the selected Plan.
        switch (localFieldId) {
            case 3:
                return onChangeDateRangeLayout((FilterDateRangeLayoutBinding) object, fieldId);
            case 1:
                return onChangeStatusLayout((FilterStatusLayoutBinding) object, fieldId);
            case 0:
                return onChangeTopLayout((FilterMonthYearLayoutBinding) object, fieldId);
            case 4:
                return onChangeSpinnerLayout((FilterSpinnerLayoutBinding) object, fieldId);
            case 2:
                return onChangeInvoiceData((LiveData<Plan>) object, fieldId);
            case 5:
                return onChangeDateRange((Plan) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDateRangeLayout(FilterDateRangeLayoutBinding dateRangeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeStatusLayout(FilterStatusLayoutBinding statusLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeTopLayout(FilterMonthYearLayoutBinding topLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeSpinnerLayout(FilterSpinnerLayoutBinding spinnerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInvoiceData(LiveData<Plan> InvoiceData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The Plan reports three kinds of change: field 0 sets 0x20, field 193 sets 0x80 and field 55
     * sets 0x100. The two specific bits let executeBindings update only one date.
     */
    private boolean onChangeDateRange(Plan selectedPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Propagated so the included layouts observe LiveData with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.topLayout.setLifecycleOwner(lifecycleOwner);
        this.dateRangeLayout.setLifecycleOwner(lifecycleOwner);
        this.statusLayout.setLifecycleOwner(lifecycleOwner);
        this.spinnerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(InvoiceFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // register change
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceFilterViewModel ViewModel = this.mViewModel;
        Calendar selectedPlanStartDate = null;
        Calendar selectedPlanEndDate = null;
        // 0x3e4 joins the selection bits 0x4, 0x20, 0x40, 0x80 and 0x100 with the refresh bit
        // 0x200. If any of them is set, the LiveData and the Plan are registered again so later
        // changes are still routed here.
        if ((dirtyFlags & 0x3e4L) != 0) {
            LiveData<Plan> selectionData;
            if (ViewModel != null) {
                selectionData = ViewModel.getSelection();
            } else {
                selectionData = null;
            }
            updateLiveDataRegistration(2, selectionData);

            Plan selection;
            if (selectionData != null) {
                selection = selectionData.getValue();
            } else {
                selection = null;
            }
            // Registers the Plan as local field 5, replacing the Plan observed before.
            updateRegistration(5, selection);

            // 0x2e4 omits 0x100, and 0x364 omits 0x80. For example, a Plan change with field id
            // 193 gives flags 0x80, which passes only the first mask, so only the start date is
            // read and pushed.
            if ((dirtyFlags & 0x2e4L) != 0 && selection != null) {
                selectedPlanStartDate = selection.getStartDate();
            }
            if ((dirtyFlags & 0x364L) != 0 && selection != null) {
                selectedPlanEndDate = selection.getEndDate();
            }
        }
        if ((dirtyFlags & 0x2e4L) != 0) {
            this.dateRangeLayout.setStartDate(selectedPlanStartDate);
        }
        if ((dirtyFlags & 0x364L) != 0) {
            this.dateRangeLayout.setEndDate(selectedPlanEndDate);
        }
        // The spinner title is a fixed string resource, so it is set only on a full refresh
        // (0x200).
        if ((dirtyFlags & 0x200L) != 0) {
            this.spinnerLayout.setSelectedValue(getRoot().getResources().getString(R.string.invoice_type_title));
        }
        // Runs the included bindings in the same pass, so their views reflect the values just
        // pushed into them.
        ViewDataBinding.executeBindingsOn(this.topLayout);
        ViewDataBinding.executeBindingsOn(this.dateRangeLayout);
        ViewDataBinding.executeBindingsOn(this.statusLayout);
        ViewDataBinding.executeBindingsOn(this.spinnerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or any included one has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topLayout.hasPendingBindings()) {
            return true;
        }
        if (this.dateRangeLayout.hasPendingBindings()) {
            return true;
        }
        if (this.statusLayout.hasPendingBindings()) {
            return true;
        }
        if (this.spinnerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the refresh bit alone, and invalidates each included binding
            // so the whole tree redraws.
            mDirtyFlags = 0x200L;
        }
        this.topLayout.invalidateAll();
        this.dateRangeLayout.invalidateAll();
        this.statusLayout.invalidateAll();
        this.spinnerLayout.invalidateAll();
        requestRebind();
    }
}
