/*
 * Binds a date range filter sheet. executeBindings reads the view model's dateRange LiveData and
 * pushes the current range's start and end dates into the included filterDateRange binding. Four
 * local fields are observed: the two includes, the LiveData, and the DateRange value it holds. Each
 * notice sets a bit in mDirtyFlags, and masks decide which of the two dates is sent again.
 * LiveData observation depends on the owner given to setLifecycleOwner, which is also forwarded to
 * both includes.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.invoice.filter.DateRange;
import app.invoice.filter.DateRangeSelectionViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class CommonDateRangeFilterBottomSheetDialogFragmentBinding extends CommonDateRangeFilterBottomSheetDialogFragmentBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 filterDateRange, 0x2 the LiveData, 0x4 filterTop, 0x8 DateRange replaced, 0x10
     * view model set, 0x20 and 0x40 the DateRange's field ids 55 and 193, and 0x80 full
     * invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout filterContainer;

    static {
        // Both includes sit inside the container at slot 1 and take slots 2 and 3. The root scroll
        // view is slot 0.
        includedLayouts.setIncludes(1, new String[]{"filter_top_layout", "filter_date_range_layout"},
                new int[]{2, 3},
                new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout});
        sViewsWithIds = null;
    }

    public CommonDateRangeFilterBottomSheetDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private CommonDateRangeFilterBottomSheetDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (FilterDateRangeLayoutBinding) bindings[3]
            , (FilterMonthYearLayoutBinding) bindings[2]
            );
        setContainedBinding(filterTop);
        setContainedBinding(filterDateRange);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.filterContainer = (LinearLayout) bindings[1];
        this.filterContainer.setTag(null);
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
        if (filterDateRange.hasPendingBindings()) {
            return true;
        }
        if (filterTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        filterDateRange.invalidateAll();
        filterTop.invalidateAll();
        requestRebind();
    }

    private boolean onChangeFilterTop(FilterDateRangeLayoutBinding FilterTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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

    private boolean onChangeDateRangeData(LiveData<DateRange> DateRangeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 means the whole DateRange changed. Ids 55 and 193 map to separate bits so
     * executeBindings can send again only the affected date.
     */
    private boolean onChangeDateRangeViewModel(DateRange DateRangeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a local field slot. Slots 1 and 3 are the ones registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterDateRange((FilterMonthYearLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDateRangeData((LiveData<DateRange>) object, fieldId);
            case 2 :
                return onChangeFilterTop((FilterDateRangeLayoutBinding) object, fieldId);
            case 3 :
                return onChangeDateRangeViewModel((DateRange) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData bound inside the includes observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.filterDateRange.setLifecycleOwner(lifecycleOwner);
        this.filterTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(DateRangeSelectionViewModel ViewModel) {
        // Bit 0x10 is in all three masks, so a new view model rereads the range and sends both
        // dates again.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateRangeSelectionViewModel viewModel = this.viewModel;
        Calendar dateRangeEndDate = null;
        Calendar dateRangeStartDate;

        // 0xfa holds every bit that can change the dates. The include-only bits 0x1 and 0x4 skip
        // the read.
        if ((dirtyFlags & 0xfaL) != 0) {
            LiveData<DateRange> dateRangeData;
            if (viewModel != null) {
                // read viewModel.dateRange
                dateRangeData = viewModel.getDateRange();
            } else {
                dateRangeData = null;
            }
            // Moves slot 1 to the current LiveData on each pass, so a swapped view model's range
            // is followed. With null, the old observer is dropped.
            updateLiveDataRegistration(1, dateRangeData);
            DateRange dateRange;
            if (dateRangeData != null) {
                // read viewModel.dateRange.getValue()
                dateRange = dateRangeData.getValue();
            } else {
                dateRange = null;
            }
            // Also observes the DateRange itself, so changes inside it are reported through
            // onChangeDateRangeViewModel.
            updateRegistration(3, dateRange);
            // 0xda leaves out 0x20 and 0xba leaves out 0x40. Example: a DateRange notice for field
            // 55 sets 0x20. 0x20 & 0xfa rereads the range, 0x20 & 0xda is zero so the start date
            // is left alone, and 0x20 & 0xba sends only the end date again.
            dateRangeStartDate = (dirtyFlags & 0xdaL) != 0 && dateRange != null ? dateRange.getStartDate() : null;
            if ((dirtyFlags & 0xbaL) != 0 && dateRange != null) {
                dateRangeEndDate = dateRange.getEndDate();
            }
        } else {
            dateRangeStartDate = null;
        }
        if ((dirtyFlags & 0xbaL) != 0) {
            this.filterDateRange.setEndDate(dateRangeEndDate);
        }
        if ((dirtyFlags & 0xdaL) != 0) {
            this.filterDateRange.setStartDate(dateRangeStartDate);
        }
        // The includes run their own bindings after they receive the new dates.
        executeBindingsOn(filterDateRange);
        executeBindingsOn(filterTop);
    }
}
