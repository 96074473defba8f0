/*
 * Drives a filter screen from a chemist-list view model: it observes the model's filter LiveData
 * and the filter object inside it, then pushes the chosen chemist's name and the from/to dates
 * into its own views and the included date-range layout. Change callbacks only set bits in
 * dirtyFlags under the object lock. executeBindings later snapshots and clears those bits, then
 * recomputes only the values whose masks intersect them. The included top and date-range bindings
 * share the lifecycle owner, invalidation and pending checks, and are executed at the end of every
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.zenbetec.ChemistListViewModel;
import app.zenbetec.JalvoRoFilter;
import app.distribution.ListingRecord;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

@SuppressWarnings("unchecked")
public class DateFilterBinding extends BaseDateFilterBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Seven binding slots: slot 1, the content layout, hosts the two included layouts, which
        // land in slots 5 and 6 of the mapped array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"filter_top_layout", "filter_date_range_layout"}, new int[]{5, 6}, new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout});
        VIEW_ID_MAP = null;
    }

    private final NestedScrollView scrollView;
    private final LinearLayout contentLayout;

    /**
     * Bit set of what must be rebound: 0x1 to 0x8 follow local fields 0 to 3, 0x10 the view model,
     * 0x20, 0x40 and 0x80 field-level filter changes, and 0x100 a full invalidation. The all-ones
     * start value is replaced with 0x100 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public DateFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    private DateFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching ids 0 to 3 in onFieldChange;
        // the remaining slots are cast to the included bindings and views held by the base class.
        super(bindingComponent, root, 4, (FilterDateRangeLayoutBinding) bindings[6], (FilterMonthYearLayoutBinding) bindings[5], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[2]);
        // Links each included binding to this one as its container.
        setContainedBinding(dateRangeLayout);
        setContainedBinding(topLayout);
        this.ivStart.setTag(null);
        this.ivEnd.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvBio.setTag(null);
        setRootTag(root);
        // Seeds dirtyFlags with the full-invalidation bit so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any own bit is set, or while either included binding still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topLayout.hasPendingBindings()) {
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
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChemistListViewModel vm = this.viewModel;
        Calendar startDate = null;
        LiveData<JalvoRoFilter> liveData = null;
        boolean isBioVisible = false;
        String bio = null;
        Calendar endDate = null;
        boolean isEorVisible = false;
        JalvoRoFilter filter = null;

        // 0x1fa gathers every bit that can affect the filter-derived values. Bits 0x1 and 0x4,
        // from the included layouts, are in no mask, so they lead only to the included bindings
        // being executed below.
        if ((dirtyFlags & ((long) 0x1fa)) != 0) {
            if (vm != null) {
                liveData = vm.getFilter();
            }
            // Re-registering swaps observation to whatever LiveData the current view model
            // returns, or drops it when there is no view model.
            updateLiveDataRegistration(1, liveData);
            if (liveData != null) {
                filter = liveData.getValue();
            }
            // The filter value is itself observed as local field 3, so its field-level changes
            // arrive through onChangeFilterState.
            updateRegistration(3, filter);

            if ((dirtyFlags & (long) 0x13a) != 0) {
                ListingRecord chemistRecord = null;
                if (filter != null) {
                    chemistRecord = filter.getChemist();
                }
                if (chemistRecord != null) {
                    bio = chemistRecord.getName();
                }
                // Example: with no chemist chosen, bio stays null, ivStart is shown and ivEnd
                // hidden; once a chemist is set, the two flip and tvBio receives the name.
                isBioVisible = (chemistRecord != null);
                isEorVisible = (chemistRecord == null);
            }
            // 0x15a adds bit 0x40 to the shared bits, so a filter change reported with field id
            // 193 refreshes only the start date; 0x19a likewise adds 0x80, so field id 55
            // refreshes only the end date.
            if ((dirtyFlags & (long) 0x15a) != 0 && filter != null) {
                startDate = filter.getFrom();
            }
            if ((dirtyFlags & (long) 0x19a) != 0 && filter != null) {
                endDate = filter.getTo();
            }
        }
        // The setters run outside the recompute block, so a null view model or filter still passes
        // null dates to the layout.
        if ((dirtyFlags & ((long) 0x15a)) != 0) {
            dateRangeLayout.setStartDate(startDate);
        }
        if ((dirtyFlags & ((long) 0x19a)) != 0) {
            dateRangeLayout.setEndDate(endDate);
        }
        if ((dirtyFlags & ((long) 0x13a)) != 0) {
            BindingAdapters.setVisibleIfTrue(this.ivStart, isEorVisible);
            BindingAdapters.setVisibleIfTrue(this.ivEnd, isBioVisible);
            BindingAdapters.setLocalizedText(this.tvBio, bio);
        }
        // Included bindings are executed on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(topLayout);
        ViewDataBinding.executeBindingsOn(dateRangeLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x100 is in all three masks, so this bit alone forces
            // every value to be recomputed.
            dirtyFlags = 0x100;
        }
        topLayout.invalidateAll();
        dateRangeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow registration slots: 0 and 2 are the included layouts, 1 the filter LiveData,
        // 3 the filter object. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTopLayout((FilterMonthYearLayoutBinding) object, fieldId);
            case 1:
                return onChangeLiveData((LiveData<JalvoRoFilter>) object, fieldId);
            case 2:
                return onChangeDateRangeLayout((FilterDateRangeLayoutBinding) object, fieldId);
            case 3:
                return onChangeFilterState((JalvoRoFilter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopLayout(FilterMonthYearLayoutBinding filterMonthYearLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData(LiveData<JalvoRoFilter> liveData, int fieldId) {
        // Field id 0 means the whole value changed; id 24 sets the same bit as a chemist change on
        // the filter object.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateRangeLayout(FilterDateRangeLayoutBinding filterDateRangeLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterState(JalvoRoFilter jalvoRoFilter, int fieldId) {
        // Each recognised field id maps to one bit so only the affected part is rebuilt: 0
        // everything read from the filter, 193 the start date, 55 the end date, 24 the chemist
        // block. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe their own LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        dateRangeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ChemistListViewModel viewModel) {
        // Bit 0x10 is in every mask, so a new view model causes a full re-read of its filter on
        // the rebind requested below.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
}
