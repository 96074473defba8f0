/*
 * Binds an invoice filter dialog. executeBindings reads the InvoiceFilterViewModel's filterState
 * LiveData and pushes the current state's start and end dates into headerInclude. On a full
 * invalidation it also gives fabInclude a title string from resources. Six local fields are
 * observed (four includes, the LiveData and the InvoiceFilterState it holds), each mapped to a bit
 * in mDirtyFlags, and masks let a change reported for one date send only that date again. The four
 * includes are invalidated, checked, given the lifecycle owner and executed together with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.invoice2.InvoiceFilterState;
import app.invoice2.InvoiceFilterViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class AlphaInvoiceListFilterDialogFragmentBinding extends IncludeFooterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout filterContainer;

    public AlphaInvoiceListFilterDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }
    private AlphaInvoiceListFilterDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Six observed slots, matching the six cases of onFieldChange. Slots 2 and 5 are
        // registered in executeBindings.
        super(bindingComponent, root, 6
            , (FilterDateRangeLayoutBinding) bindings[3]
            , (FilterStatusLayoutBinding) bindings[4]
            , (FilterMonthYearLayoutBinding) bindings[2]
            , (FilterSpinnerLayoutBinding) bindings[5]
            , (FragmentContainerView) bindings[6]
            );
        setContainedBinding(headerInclude);
        setContainedBinding(bodyInclude);
        setContainedBinding(footerInclude);
        setContainedBinding(fabInclude);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.filterContainer = (LinearLayout) bindings[1];
        this.filterContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1, 0x2, 0x8 and 0x10 for the four includes, 0x4 the LiveData, 0x20
                // InvoiceFilterState replaced, 0x40 model set, 0x80 and 0x100 state field ids 193
                // and 55, and 0x200 full invalidation. Only invalidateAll sets 0x200.
                mDirtyFlags = 0x200L;
        }
        footerInclude.invalidateAll();
        headerInclude.invalidateAll();
        bodyInclude.invalidateAll();
        fabInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or any of its four includes has changes not yet applied.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (bodyInclude.hasPendingBindings()) {
            return true;
        }
        if (fabInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                switch(localFieldId) {
        case 0 :
            return onChangeFilterDateRange((FilterMonthYearLayoutBinding) object, fieldId);
        case 1 :
            return onChangeFilterStatus((FilterStatusLayoutBinding) object, fieldId);
        case 2 :
            return onChangeDateRangeData((LiveData<InvoiceFilterState>) object, fieldId);
        case 3 :
            return onChangeFilterTop((FilterDateRangeLayoutBinding) object, fieldId);
        case 4 :
            return onChangeFilterSpinner((FilterSpinnerLayoutBinding) object, fieldId);
        case 5 :
            return onChangeDateRangeViewModel((InvoiceFilterState) object, fieldId);
                }
        return false;
    }
    private boolean onChangeFilterTop(FilterDateRangeLayoutBinding FilterTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterStatus(FilterStatusLayoutBinding FilterStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterDateRange(FilterMonthYearLayoutBinding FilterDateRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterSpinner(FilterSpinnerLayoutBinding FilterSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateRangeData(LiveData<InvoiceFilterState> DateRangeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole state changed. Ids 193 and 55 get separate bits so only the
     * matching date is sent again.
     */
    private boolean onChangeDateRangeViewModel(InvoiceFilterState DateRangeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        bodyInclude.setLifecycleOwner(lifecycleOwner);
        fabInclude.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setModel(@Nullable InvoiceFilterViewModel Model){
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock, so changes made during the bind mark
            // the next pass.
            mDirtyFlags = 0;
        }
        InvoiceFilterViewModel model = this.model;
        Calendar dateRangeViewModelValueStartDate = null;
        Calendar dateRangeViewModelValueEndDate;

        // 0x3e4 gathers every bit that can alter the dates. Include-only bits such as 0x2 or 0x10
        // skip the read.
        if ((dirtyFlags & 0x3e4L) != 0) {
            LiveData<InvoiceFilterState> dateRangeData;
            if (model != null) {
                // read model.filterState
                dateRangeData = model.getFilterState();
            } else {
                dateRangeData = null;
            }
            // Moves slot 2's observer to the current LiveData on each pass, so replacing the model
            // follows the new state and drops the old one.
            updateLiveDataRegistration(2, dateRangeData);
            InvoiceFilterState dateRangeViewModelValue;
            if (dateRangeData != null) {
                // read model.filterState.getValue()
                dateRangeViewModelValue = dateRangeData.getValue();
            } else {
                dateRangeViewModelValue = null;
            }
            // Also observes the state object so its own field notices reach
            // onChangeDateRangeViewModel.
            updateRegistration(5, dateRangeViewModelValue);
            // 0x2e4 leaves out 0x100 and 0x364 leaves out 0x80. Example: a state notice for field
            // 193 sets 0x80. 0x80 & 0x3e4 rereads the state and 0x80 & 0x2e4 sends the start date
            // again, while 0x80 & 0x364 is zero so the end date is not touched.
            Calendar startDate = (dirtyFlags & 0x2e4L) != 0 && dateRangeViewModelValue != null ? dateRangeViewModelValue.getStartDate() : null;
            Calendar endDate = null;
            if ((dirtyFlags & 0x364L) != 0 && dateRangeViewModelValue != null) {
                endDate = dateRangeViewModelValue.getEndDate();
            }
            dateRangeViewModelValueEndDate = endDate;
            dateRangeViewModelValueStartDate = startDate;
        } else {
            // With no relevant bit set, both dates stay null, and the same masks skip the header
            // setters below.
            dateRangeViewModelValueEndDate = null;
        }
        if ((dirtyFlags & 0x2e4L) != 0) {
            this.headerInclude.setStartDate(dateRangeViewModelValueStartDate);
        }
        if ((dirtyFlags & 0x364L) != 0) {
            this.headerInclude.setEndDate(dateRangeViewModelValueEndDate);
        }
        // Runs only on the first bind or after invalidateAll, since nothing else sets 0x200.
        if ((dirtyFlags & 0x200L) != 0) {
            this.fabInclude.setSelectedValue(getRoot().getResources().getString(R.string.invoice_type_title));
        }
        // The includes apply their own pending bindings after receiving this pass's values.
        executeBindingsOn(footerInclude);
        executeBindingsOn(headerInclude);
        executeBindingsOn(bodyInclude);
        executeBindingsOn(fabInclude);
    }
    static {
        // The four includes sit inside the container at slot 1. The fragment container is found by
        // its id at slot 6.
        includedLayouts.setIncludes(
            1, new String[]{"filter_top_layout", "filter_date_range_layout", "filter_status_layout", "filter_spinner_layout"},
            new int[]{2, 3, 4, 5},
            new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout, R.layout.filter_status_layout, R.layout.filter_spinner_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_fragment_container, 6);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
