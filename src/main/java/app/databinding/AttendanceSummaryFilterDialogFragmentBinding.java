/*
 * Binds an attendance filter screen: the view model's filter LiveData supplies start and end dates
 * to an included date-range layout, beside an included top layout and a fragment container.
 * Changes arrive through onFieldChange by local id (0 top layout, 1 filter LiveData, 2 date-range
 * layout, 3 the filter value), and each sets a dirty bit; setViewModel sets 0x10 and invalidateAll
 * sets 0x80. executeBindings re-reads the LiveData and its value, re-registers both, pushes only
 * the dates whose masks match, then runs the included bindings. Lifecycle owner, pending checks
 * and invalidation are all passed on to both included layouts.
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

import app.attendance.ui.AttendanceSummaryByMarketViewModel;
import app.model2.AttendanceFilter;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class AttendanceSummaryFilterDialogFragmentBinding extends FilterScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the view in slot 1 hosts two included layouts, filter_top_layout in slot 2
        // and filter_date_range_layout in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
            , new String[] {"filter_top_layout", "filter_date_range_layout"}
            , new int[] {2, 3}
            , new int[] {R.layout.filter_top_layout, R.layout.filter_date_range_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_fragment_container, 4);
    }
    // views
    @NonNull
    private final NestedScrollView scrollRoot;
    @NonNull
    private final LinearLayout contentLayout;

    public AttendanceSummaryFilterDialogFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AttendanceSummaryFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable ids, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (FilterDateRangeLayoutBinding) bindings[3]
            , (FilterMonthYearLayoutBinding) bindings[2]
            , (FragmentContainerView) bindings[4]
            );
        // Links each included binding to this one as its container, so its changes can be reported
        // here as local ids 0 and 2.
        setContainedBinding(this.filterDateRange);
        setContainedBinding(this.filterTop);
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 3 :
            return onDateFilterChanged((AttendanceFilter) object, fieldId);
        case 2 :
            return onFilterDateRangeChanged((FilterDateRangeLayoutBinding) object, fieldId);
        case 1 :
            return onDataChanged((LiveData<AttendanceFilter>) object, fieldId);
        case 0 :
            return onFilterTopChanged((FilterMonthYearLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFilterDateRangeChanged(FilterDateRangeLayoutBinding filterDateRange, int fieldId) {
        // Only fieldId 0, a change of the whole included binding, marks it dirty; other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterTopChanged(FilterMonthYearLayoutBinding filterTop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged(LiveData<AttendanceFilter> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateFilterChanged(AttendanceFilter filter, int fieldId) {
        // Example trace: a change with field id 193 sets 0x20, which is in the start-date mask
        // 0xba but not the end-date mask 0xda, so only setStartDate runs; 55 sets 0x40 and
        // refreshes only the end date; fieldId 0 sets 0x8, which is in both masks.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 193: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 55: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData bound inside the included layouts follow the same
        // lifecycle as this screen.
        filterTop.setLifecycleOwner(lifecycleOwner);
        filterDateRange.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable AttendanceSummaryByMarketViewModel ViewModel) {
        // Only replacing the view model is seen here; the 0x10 it sets is in every read mask, so
        // the filter and both dates are re-read.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        AttendanceSummaryByMarketViewModel viewModel = this.viewModel;
        // viewModel.getFilter()
        LiveData<AttendanceFilter> viewModelGetFilter = null;
        // viewModel.filter
        AttendanceFilter viewModelFilter = null;
        // viewModelFilter.startDate
        Calendar viewModelFilterStartDate = null;
        // viewModelFilter.endDate
        Calendar viewModelFilterEndDate = null;

        // 0xfa covers every bit that can change the filter or its dates (0x2, 0x8, 0x10, 0x20,
        // 0x40, 0x80); bits 0x1 or 0x4 alone skip straight to running the included bindings.
        if ((dirtyFlags & 0xfaL) != 0) {

            if (viewModel != null) {
                viewModelGetFilter = viewModel.getMessages();
            }
            // Called even with null, so the previously observed LiveData is dropped when the view
            // model is gone or getFilter() returns another instance.
            updateLiveDataRegistration(1, viewModelGetFilter);


            if (viewModelGetFilter != null) {
                viewModelFilter = viewModelGetFilter.getValue();
            }
            // Registering the filter value itself makes its property changes arrive as local id 3;
            // a null value clears the old registration.
            updateRegistration(3, viewModelFilter);


            if ((dirtyFlags & 0xbaL) != 0) {

                    if (viewModelFilter != null) {
                        // read viewModel.filter.startDate
                        viewModelFilterStartDate = viewModelFilter.getStartDate();
                    }
            }
            if ((dirtyFlags & 0xdaL) != 0) {

                    if (viewModelFilter != null) {
                        // read viewModel.filter.endDate
                        viewModelFilterEndDate = viewModelFilter.getEndDate();
                    }
            }
        }
        // With a null view model, LiveData or value the dates stay null, and those nulls are still
        // pushed so the date-range layout does not keep stale dates.
        if ((dirtyFlags & 0xbaL) != 0) {
            filterDateRange.setStartDate(viewModelFilterStartDate);
        }
        if ((dirtyFlags & 0xdaL) != 0) {
            filterDateRange.setEndDate(viewModelFilterEndDate);
        }
        // The included bindings run after the date setters, so the new dates appear in this same
        // pass.
        executeBindingsOn(filterTop);
        executeBindingsOn(filterDateRange);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layouts can owe a rebind even when this binding's own flags are clear.
        if (filterTop.hasPendingBindings()) {
            return true;
        }
        if (filterDateRange.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is inside 0xfa, 0xba and 0xda, so a full invalidation reloads the filter
                // and both dates.
                mDirtyFlags = 0x80L;
        }
        filterTop.invalidateAll();
        filterDateRange.invalidateAll();
        requestRebind();
    }
}
