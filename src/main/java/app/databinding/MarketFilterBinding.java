/*
 * Feeds a market filter screen from a FilterViewModel: it observes the model's selected-filter
 * LiveData and the DateRangeInfo inside it, and passes the from/to dates to the included
 * date-range layout. It also shows or hides the included spinner layout from the isLoading flag,
 * and gives that layout a fixed user-role label. Setters and change callbacks only set bits in
 * dirtyFlags under the lock. executeBindings snapshots and clears them and updates just the views
 * whose masks intersect. Four included bindings share the lifecycle owner, invalidation and
 * pending checks, and run after each pass.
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

import app.binding.adapters.BindingAdapters;
import app.attendance.ui.FilterViewModel;
import app.model2.DateRangeInfo;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

@SuppressWarnings("unchecked")
public class MarketFilterBinding extends BaseMarketFilterBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Slot 1 hosts four included layouts in slots 2 to 5; slot 6 is a plain view found through
        // VIEW_ID_MAP, making seven slots in all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"filter_top_layout", "filter_status_layout", "filter_spinner_layout", "filter_date_range_layout"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.filter_top_layout, R.layout.filter_status_layout, R.layout.filter_spinner_layout, R.layout.filter_date_range_layout});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.market_fragment_container, 6);
    }

    private final ScrollView scrollView;
    private final LinearLayout contentLayout;

    /**
     * Bits 0x1 to 0x20 follow the six observed local fields in id order. 0x40 is isLoading, 0x80
     * the view model, 0x100 and 0x200 field-level date changes, and 0x400 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public MarketFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    private MarketFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable local fields, ids 0 to 5 as routed in onFieldChange. The spinner layout
        // in slot 4 becomes the base class's userRoleLayout, and the fragment container in slot 6
        // is handed over as a plain view.
        super(
                bindingComponent,
                root,
                6,
                (FilterDateRangeLayoutBinding) bindings[5],
                (FilterStatusLayoutBinding) bindings[3],
                (FilterMonthYearLayoutBinding) bindings[2],
                (FragmentContainerView) bindings[6],
                (FilterSpinnerLayoutBinding) bindings[4]);

        setContainedBinding(dateRangeLayout);
        setContainedBinding(statusLayout);
        setContainedBinding(topLayout);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(userRoleLayout);
        setRootTag(root);
        // Seeds 0x400, which is in every mask, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any own bit is set or while any of the four included bindings has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        if (userRoleLayout.hasPendingBindings()) {
            return true;
        }
        if (dateRangeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // isLoading is a plain field read once per pass; a change reaches this binding only
        // through setIsLoading.
        boolean isLoading = this.isLoading;
        FilterViewModel vm = this.viewModel;
        Calendar startDate = null;
        LiveData<DateRangeInfo> liveData = null;
        Calendar endDate = null;
        DateRangeInfo dateRange = null;

        // 0x7a4 gathers every bit that can change the dates: the LiveData (0x4), the range object
        // (0x20), the view model (0x80), the two date fields (0x100, 0x200) and full invalidation
        // (0x400).
        if ((dirtyFlags & ((long) 0x7a4)) != 0) {
            if (vm != null) {
                liveData = vm.getSelectedFilter();
            }
            // Re-registering swaps observation to whichever LiveData the current view model
            // returns, or drops it when there is none.
            updateLiveDataRegistration(2, liveData);
            if (liveData != null) {
                dateRange = liveData.getValue();
            }
            updateRegistration(5, dateRange);

            // Example: a change with field id 193 sets 0x100, which 0x5a4 contains and 0x6a4 does
            // not, so only the start date is re-read and pushed. Field id 55 sets 0x200 and works
            // the other way round.
            if ((dirtyFlags & (long) 0x5a4) != 0 && dateRange != null) {
                startDate = dateRange.getFromDate();
            }
            if ((dirtyFlags & (long) 0x6a4) != 0 && dateRange != null) {
                endDate = dateRange.getToDate();
            }
        }
        // These setters run even when the view model or range is null, so the layout then receives
        // null dates.
        if ((dirtyFlags & (long) 0x5a4) != 0) {
            dateRangeLayout.setStartDate(startDate);
        }
        if ((dirtyFlags & (long) 0x6a4) != 0) {
            dateRangeLayout.setEndDate(endDate);
        }
        // Visibility follows isLoading directly: the spinner layout is shown while it is true, and
        // only bits 0x40 or 0x400 refresh it.
        if ((dirtyFlags & (long) 0x440) != 0) {
            BindingAdapters.setVisibleIfTrue(userRoleLayout.getRoot(), isLoading);
        }
        // The label is a fixed resource, so it is set only on full invalidation, not on later data
        // changes.
        if ((dirtyFlags & (long) 0x400) != 0) {
            userRoleLayout.setSelectedValue(getRoot().getResources().getString(R.string.user_role));
        }
        // Included bindings run on every pass. Changes reported by them (bits 0x1, 0x2, 0x8, 0x10)
        // match no mask above and lead only to this step.
        ViewDataBinding.executeBindingsOn(topLayout);
        ViewDataBinding.executeBindingsOn(statusLayout);
        ViewDataBinding.executeBindingsOn(userRoleLayout);
        ViewDataBinding.executeBindingsOn(dateRangeLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits, since 0x400 already covers them all.
            dirtyFlags = 0x400;
        }
        topLayout.invalidateAll();
        statusLayout.invalidateAll();
        userRoleLayout.invalidateAll();
        dateRangeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow registration order; returning true asks the base class for a rebind, false
        // ignores the event.
        switch (localFieldId) {
            case 0:
                return onChangeSpinnerLayout((FilterSpinnerLayoutBinding) object, fieldId);
            case 1:
                return onChangeTopLayout((FilterMonthYearLayoutBinding) object, fieldId);
            case 2:
                return onChangeLiveData((LiveData<DateRangeInfo>) object, fieldId);
            case 3:
                return onChangeDateRangeLayout((FilterDateRangeLayoutBinding) object, fieldId);
            case 4:
                return onChangeStatusLayout((FilterStatusLayoutBinding) object, fieldId);
            case 5:
                return onChangeFilterState((DateRangeInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDateRangeLayout(FilterDateRangeLayoutBinding filterDateRangeLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusLayout(FilterStatusLayoutBinding filterStatusLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopLayout(FilterMonthYearLayoutBinding filterMonthYearLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpinnerLayout(FilterSpinnerLayoutBinding filterSpinnerLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData(LiveData<DateRangeInfo> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterState(DateRangeInfo dateRangeInfo, int fieldId) {
        // Field id 0 marks the whole range as changed; ids 193 and 55 set bits that each reach
        // only one date setter. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                dirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included layouts get the same owner so their LiveData observers follow this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        statusLayout.setLifecycleOwner(lifecycleOwner);
        userRoleLayout.setLifecycleOwner(lifecycleOwner);
        dateRangeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // Bit 0x40 is tested only by the visibility mask 0x440, so this refreshes just the spinner
        // layout's visibility.
        this.isLoading = isLoading;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FilterViewModel viewModel) {
        // Bit 0x80 is in both date masks but not in 0x440 or 0x400, so a new view model has its
        // dates re-read without touching the spinner layout.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
}
