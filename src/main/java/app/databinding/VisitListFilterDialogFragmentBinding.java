/*
 * Binds a visit filter dialog built from three included layouts: a top selector, a status selector
 * and a date range. setFilterViewModel stores the model and raises bit 0x20. executeBindings reads
 * the model's LiveData filter state and its current Period, registers them as observable slots 2
 * and 4, and passes the period's end and start dates to the date-range binding. Changes reported
 * by the included bindings, the LiveData or the Period arrive in onFieldChange. onFieldChange
 * routes each change by slot to a handler that raises one dirty bit. Invalidation, pending checks
 * and the lifecycle owner are forwarded to all three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.model2.Period;
import app.visits.VisitFilterViewModel;

import java.util.Calendar;

@SuppressWarnings({"unchecked", "deprecation"})
public class VisitListFilterDialogFragmentBinding extends FilterBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The LinearLayout at index 1 holds the three includes. Their bindings fill slots 2 to 4
        // in the order top, status, date range.
        sIncludes.setIncludes(1, 
            new String[] {"filter_top_layout", "filter_status_layout", "filter_date_range_layout"},
            new int[]{2, 3, 4},
            new int[] { com.dalveno.seliconPlus.bizPharma.R.layout.filter_top_layout, com.dalveno.seliconPlus.bizPharma.R.layout.filter_status_layout, com.dalveno.seliconPlus.bizPharma.R.layout.filter_date_range_layout});
        sViewsWithIds = null;
    }
    private final android.widget.ScrollView scrollView;
    private final android.widget.LinearLayout llRoot;

    public VisitListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VisitListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives observable slots 0 to 4, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (FilterDateRangeLayoutBinding) bindings[4]
            , (FilterStatusLayoutBinding) bindings[3]
            , (FilterMonthYearLayoutBinding) bindings[2]
            );
        setContainedBinding(this.filterDateRangeLayout);
        setContainedBinding(this.filterStatusLayout);
        setContainedBinding(this.filterTopLayout);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set here. It lies in all three masks, so the first pass computes
                // both dates, and each included layout is invalidated as well.
                mDirtyFlags = 0x100L;
        }
        filterTopLayout.invalidateAll();
        filterStatusLayout.invalidateAll();
        filterDateRangeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding makes this binding report pending too.
        if (filterTopLayout.hasPendingBindings()) {
            return true;
        }
        if (filterStatusLayout.hasPendingBindings()) {
            return true;
        }
        if (filterDateRangeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    private boolean onFilterDateRangeChanged(FilterDateRangeLayoutBinding FilterDateRangeLayout, int fieldId) {
        // Only field id 0 is handled for the included bindings. It sets 0x8, 0x2 or 0x1, bits that
        // appear in no mask of executeBindings, so such a change recomputes no dates here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterStatusChanged(FilterStatusLayoutBinding FilterStatusLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterTopChanged(FilterMonthYearLayoutBinding FilterTopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterDataChanged(LiveData<Period> FilterData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterStateChanged(Period filterState, int fieldId) {
        // Field id 0 on the Period sets 0x10, which is in both date masks. Field id 193 sets 0x40,
        // only in the end-date mask 0x174. Field id 55 sets 0x80, only in the start-date mask
        // 0x1b4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the registration calls. Slots 2 and 4 are the LiveData and
        // the Period registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onFilterTopChanged((FilterMonthYearLayoutBinding) object, fieldId);
            case 1 :
                return onFilterStatusChanged((FilterStatusLayoutBinding) object, fieldId);
            case 2 :
                return onFilterDataChanged((LiveData<Period>) object, fieldId);
            case 3 :
                return onFilterDateRangeChanged((FilterDateRangeLayoutBinding) object, fieldId);
            case 4 :
                return onFilterStateChanged((Period) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterTopLayout.setLifecycleOwner(lifecycleOwner);
        filterStatusLayout.setLifecycleOwner(lifecycleOwner);
        filterDateRangeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFilterViewModel(VisitFilterViewModel FilterViewModel) {
        this.mFilterViewModel = FilterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
        VisitFilterViewModel filterViewModel = mFilterViewModel;
        Calendar filterEndDate = null;
        Calendar filterStartDate = null;
        LiveData<Period> filterData = null;
        Period period = null;

        // 0x1f4 is the union of 0x4, 0x10, 0x20, 0x40, 0x80 and 0x100, that is, every bit that can
        // change a date.
        if ((dirtyFlags & 0x1f4L) != 0) {
                if (filterViewModel != null) {
                    filterData = filterViewModel.getFilterState();
                }
                // Registering the LiveData lets a new value raise bit 0x4 through
                // onFilterDataChanged. A null LiveData leaves slot 2 without a registration.
                updateLiveDataRegistration(2, filterData);


                if (filterData != null) {
                    // The Period is the LiveData's current value, so until the LiveData holds one
                    // it is null and both dates stay null.
                    period = filterData.getValue();
                }
                // Registering the Period on its own lets edits inside the same object raise 0x10,
                // 0x40 or 0x80 without a new LiveData value.
                updateRegistration(4, period);

                // 0x174 is 0x4, 0x10, 0x20, 0x40 and 0x100. For example, flags of 0x80 alone skip
                // the end date and update only the start date below.
                if ((dirtyFlags & 0x174L) != 0) {
                        if (period != null) {
                            filterEndDate = period.getEndDate();
                        }
                }
                if ((dirtyFlags & 0x1b4L) != 0) {
                        if (period != null) {
                            filterStartDate = period.getStartDate();
                        }
                }
        }
        if ((dirtyFlags & 0x174L) != 0) {
                this.filterDateRangeLayout.setEndDate(filterEndDate);
        }
        if ((dirtyFlags & 0x1b4L) != 0) {
                this.filterDateRangeLayout.setStartDate(filterStartDate);
        }
        // The included bindings run after the dates are set, so the date-range layout applies them
        // in this same pass.
        executeBindingsOn(filterTopLayout);
        executeBindingsOn(filterStatusLayout);
        executeBindingsOn(filterDateRangeLayout);
    }
    // dirty flag; 0x1L-0x10L: observed fields, 0x20L: view model, 0x40L/0x80L: filter dates, 0x100L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
