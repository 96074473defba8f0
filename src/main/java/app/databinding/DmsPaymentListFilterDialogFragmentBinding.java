/*
 * Binds a payment list filter dialog: four included layouts (top bar, date range, payment type
 * spinner, approval) inside a scroll view, plus a fragment container. Only the date range is fed
 * from here. The filter view model's filter LiveData is observed as local field 1 and its current
 * SearchFilter value as local field 4, and the from and to dates are pushed into dateRangeLayout.
 * Invalidation, pending checks, the lifecycle owner and execution are forwarded to each include,
 * so the dialog acts as one unit. Each filter property change sets its own bit, so only the
 * affected date is sent again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model2.SearchFilter;
import app.payment2.PaymentFilterViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class DmsPaymentListFilterDialogFragmentBinding extends DmsPaymentFilterDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the ScrollView root, 1 is the LinearLayout that hosts the includes,
        // 2–5 are the included bindings and 6 is the fragment container.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"filter_top_layout", "filter_date_range_layout", "payment_type_spinner_layout", "filter_approval_layout"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout, R.layout.payment_type_spinner_layout, R.layout.filter_approval_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.market_fragment_container, 6);
    }

    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public DmsPaymentListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DmsPaymentListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 local fields match cases 0–5 in onFieldChange.
        super(bindingComponent, root, 6
                , (app.databinding.DateRangeFilterBinding) bindings[5]
                , (app.databinding.FilterDateRangeLayoutBinding) bindings[3]
                , (app.databinding.SpinnerBinding) bindings[4]
                , (app.databinding.FilterMonthYearLayoutBinding) bindings[2]
                , (androidx.fragment.app.FragmentContainerView) bindings[6]
        );
        // Marks each include as contained in this binding, so a rebind one of them requests is
        // routed through this binding.
        setContainedBinding(this.filterApprovalLayout);
        setContainedBinding(this.dateRangeLayout);
        setContainedBinding(this.paymentTypeSpinner);
        setContainedBinding(this.filterTopLayout);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 is inside every mask (0x3d2, 0x2d2, 0x352), so both dates are sent again,
            // and each include is invalidated as well.
            mDirtyFlags = 0x200L;
        }
        filterTopLayout.invalidateAll();
        dateRangeLayout.invalidateAll();
        paymentTypeSpinner.invalidateAll();
        filterApprovalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include makes the whole dialog report pending.
        if (filterTopLayout.hasPendingBindings()) {
            return true;
        }
        if (dateRangeLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentTypeSpinner.hasPendingBindings()) {
            return true;
        }
        if (filterApprovalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilterApprovalLayout((app.databinding.FilterMonthYearLayoutBinding) object, fieldId);
            case 1:
                return onChangeFilterViewModelFilter((LiveData<SearchFilter>) object, fieldId);
            case 2:
                return onChangeDateRangeLayout((app.databinding.FilterDateRangeLayoutBinding) object, fieldId);
            case 3:
                return onChangePaymentTypeSpinner((app.databinding.SpinnerBinding) object, fieldId);
            case 4:
                // Case 4 receives notifications from the SearchFilter value registered in
                // executeBindings.
                return onChangeFilterViewModelFilterValue((SearchFilter) object, fieldId);
            case 5:
                return onChangeFilterTopLayout((app.databinding.FilterTopLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFilterApprovalLayout(app.databinding.FilterMonthYearLayoutBinding FilterApprovalLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterViewModelFilter(LiveData<SearchFilter> filterViewModelFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateRangeLayout(app.databinding.FilterDateRangeLayoutBinding DateRangeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentTypeSpinner(app.databinding.SpinnerBinding PaymentTypeSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterViewModelFilterValue(SearchFilter filterViewModelFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterTopLayout(app.databinding.FilterTopLayoutBinding FilterTopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the includes observing LiveData follow the same lifecycle.
        filterTopLayout.setLifecycleOwner(lifecycleOwner);
        dateRangeLayout.setLifecycleOwner(lifecycleOwner);
        paymentTypeSpinner.setLifecycleOwner(lifecycleOwner);
        filterApprovalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFilterViewModel(PaymentFilterViewModel FilterViewModel) {
        this.filterViewModel = FilterViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies property id 219 before the rebind request.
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
        LiveData<SearchFilter> filterViewModelFilter = null;
        app.payment2.PaymentFilterViewModel filterViewModel = this.filterViewModel;
        java.util.Calendar filterViewModelFilterFromDate = null;
        java.util.Calendar filterViewModelFilterToDate = null;
        SearchFilter filterViewModelFilter1 = null;

        // Mask 0x3d2 gathers every bit that can affect either date. The include bits 0x1, 0x4, 0x8
        // and 0x20 are left out, so a change inside an include skips this block and only reaches
        // executeBindingsOn.
        if ((dirtyFlags & 0x3d2) != 0) {

            if (filterViewModel != null) {
                // read filterViewModel.filter
                filterViewModelFilter = filterViewModel.getFilterLiveData();
            }
            // Registers slot 1 again on every pass, so the observer moves when the view model or
            // its LiveData changes.
            updateLiveDataRegistration(1, filterViewModelFilter);


            if (filterViewModelFilter != null) {
                // read filterViewModel.filter.getValue()
                filterViewModelFilter1 = filterViewModelFilter.getValue();
            }
            // Registers the current value in slot 4 so its property notifications reach case 4 of
            // onFieldChange. A new value takes over that slot.
            updateRegistration(4, filterViewModelFilter1);


            // For example, a property 55 change gives dirty 0x100, which passes 0x3d2 and 0x352
            // but not 0x2d2, so only getToDate is read.
            if ((dirtyFlags & 0x2d2) != 0) {

                if (filterViewModelFilter1 != null) {
                    // read filterViewModel.filter.getValue().fromDate
                    filterViewModelFilterFromDate = filterViewModelFilter1.getFromDate();
                }
            }
            if ((dirtyFlags & 0x352) != 0) {

                if (filterViewModelFilter1 != null) {
                    // read filterViewModel.filter.getValue().toDate
                    filterViewModelFilterToDate = filterViewModelFilter1.getToDate();
                }
            }
        }
        if ((dirtyFlags & 0x2d2) != 0) {
            // If the view model, the LiveData or its value is null, the date is sent as null.
            this.dateRangeLayout.setStartDate(filterViewModelFilterFromDate);
        }
        if ((dirtyFlags & 0x352) != 0) {
            this.dateRangeLayout.setEndDate(filterViewModelFilterToDate);
        }
        // The includes run after their variables are set, so they bind the new dates in the same
        // pass.
        executeBindingsOn(filterTopLayout);
        executeBindingsOn(dateRangeLayout);
        executeBindingsOn(paymentTypeSpinner);
        executeBindingsOn(filterApprovalLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterTopLayout
        flag 1 (0x2L): filterViewModel.filter
        flag 2 (0x4L): dateRangeLayout
        flag 3 (0x8L): paymentTypeSpinner
        flag 4 (0x10L): filterViewModel.filter.getValue()
        flag 5 (0x20L): filterApprovalLayout
        flag 6 (0x40L): filterViewModel
        flag 7 (0x80L): filterViewModel.filter.getValue(), property 193
        flag 8 (0x100L): filterViewModel.filter.getValue(), property 55
        flag 9 (0x200L): null
    flag mapping end*/
}
