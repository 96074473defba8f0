/*
 * Binds a scroll layout holding an included month-year date view and an included no-data view to
 * two view models. The summary view model's LiveData decides whether the no-data view is flagged.
 * The filter view model's Meeting LiveData supplies the start date shown in the month-year view.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose masks they
 * hit, re-registering the observables as local fields 0 to 2, which onFieldChange maps back to
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.MonthlyTaDaAndMileageSummaryDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.expense.ui.ExpenseSummaryFlagsViewModel;
import app.expense.ui.MonthlyTaDaSummaryViewModel;
import app.model2.Meeting;

import java.util.Calendar;

public class MonthYearSummaryBinding extends ExpenseClaimSummaryFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: 0 is the root scroll view, 1 and 2 are the two containers, 3 and 4
        // are the included layouts placed inside containers 1 and 2, and 5 is the view found by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"month_year_view_layout"}, new int[]{3}, new int[]{com.dalveno.seliconPlus.bizPharma.R.layout.month_year_view_layout});
        sIncludes.setIncludes(2, new String[]{"no_data_layout"}, new int[]{4}, new int[]{com.dalveno.seliconPlus.bizPharma.R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_data, 5);
    }

    @NonNull
    private final ScrollView rootScroll;
    @NonNull
    private final LinearLayout dataContainer;
    @NonNull
    private final LinearLayout summaryContainer;
    @Nullable
    private final LayoutBinding noDataView;
    @NonNull
    private final DateTextBindingBase monthYearView;
    /**
     * Bits: 1 summary LiveData, 2 generic Meeting change, 4 Meeting LiveData, 8 new summary view
     * model, 16 new filter model, 32 Meeting property 18, 64 full invalidation; the initial -1
     * sets every bit until the constructor's invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1L;

    public MonthYearSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MonthYearSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Three local fields are reserved for the observables registered in executeBindings;
        // bindings[5] is the view mapped from R.id.ll_data.
        super(bindingComponent, root, 3, (LinearLayout) bindings[5]);
        this.rootScroll = (ScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate this view, now that the reference is
        // held.
        this.rootScroll.setTag(null);
        this.dataContainer = (LinearLayout) bindings[1];
        this.dataContainer.setTag(null);
        this.monthYearView = (DateTextBindingBase) bindings[3];
        // Attaches the included binding as a child, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.monthYearView);
        this.summaryContainer = (LinearLayout) bindings[2];
        this.summaryContainer.setTag(null);
        this.noDataView = (LayoutBinding) bindings[4];
        this.setContainedBinding(this.noDataView);
        this.setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pass fills every view.
        this.invalidateAll();
    }

    /**
     * Handles local field 2, the filter model's Meeting LiveData; fieldId 0, the all-properties
     * id, marks bit 4 and any other id is reported as unhandled.
     */
    private boolean onChangeSummaryLiveData(LiveData<Meeting> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1, the Meeting currently held by the LiveData: a generic change marks
     * bit 2 and property id 18 marks bit 32, and both lie inside mask 118, so either refreshes the
     * start date.
     */
    private boolean onChangeDateRangeModel(Meeting object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 0, the summary LiveData; bit 1 lies inside mask 73, so a new value
     * recomputes the no-data flag.
     */
    private boolean onChangeSummaryData(LiveData<MonthlyTaDaAndMileageSummaryDTO> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the indices passed to the registration calls in executeBindings;
        // returning true makes the framework request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSummaryData((LiveData<MonthlyTaDaAndMileageSummaryDTO>) object, fieldId);
            case 1:
                return onChangeDateRangeModel((Meeting) object, fieldId);
            case 2:
                return onChangeSummaryLiveData((LiveData<Meeting>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so their own LiveData observation uses the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.monthYearView.setLifecycleOwner(lifecycleOwner);
        this.noDataView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFilterModel(@Nullable ExpenseSummaryFlagsViewModel filterModel) {
        // Bit 16 lies only in mask 118, so replacing the filter model re-reads the date but leaves
        // the no-data flag alone.
        this.filterModel = filterModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MonthlyTaDaSummaryViewModel summaryViewModel) {
        // Bit 8 lies only in mask 73, so the summary LiveData is fetched again and the no-data
        // flag recomputed.
        this.summaryViewModel = summaryViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means changes arriving during this
            // pass set fresh bits and cause another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MonthlyTaDaSummaryViewModel summaryViewModel = this.summaryViewModel;
        LiveData<Meeting> summaryLiveData = null;
        Calendar startDate = null;
        LiveData<MonthlyTaDaAndMileageSummaryDTO> summaryData2 = null;
        ExpenseSummaryFlagsViewModel filterModel = this.filterModel;
        // 73 = 64 + 8 + 1: full invalidation, a new summary view model or a new summary value.
        long dirtyFlags2 = dirtyFlags & 73L;
        boolean noData = false;
        if (dirtyFlags2 != 0) {
            if (summaryViewModel != null) {
                summaryData2 = summaryViewModel.getSummaryLiveData();
            }
            // Re-registering each pass moves the observer to the current LiveData; a null argument
            // drops the previous registration.
            this.updateLiveDataRegistration(0, summaryData2);
            // No data is shown when the view model, its LiveData or the LiveData's value is null.
            if ((summaryData2 != null ? summaryData2.getValue() : null) == null) {
                noData = true;
            }
        }
        // 118 = 64 + 32 + 16 + 4 + 2. Example: setFilterModel sets 16, and 16 & 73 = 0 while 16 &
        // 118 = 16, so only this block runs.
        long dirtyFlags3 = dirtyFlags & 118L;
        if (dirtyFlags3 != 0) {
            if (filterModel != null) {
                summaryLiveData = filterModel.getMeetingLiveData();
            }
            this.updateLiveDataRegistration(2, summaryLiveData);
            Meeting dateRangeModel = null;
            if (summaryLiveData != null) {
                dateRangeModel = summaryLiveData.getValue();
            }
            // Observing the Meeting itself lets its property changes reach onChangeDateRangeModel
            // without a new LiveData value.
            this.updateRegistration(1, dateRangeModel);
            if (dateRangeModel != null) {
                startDate = dateRangeModel.getDate();
            }
        }
        if (dirtyFlags3 != 0) {
            // startDate stays null when no Meeting is held, and that null is passed on to the
            // month-year view.
            this.monthYearView.setDate(startDate);
        }
        if (dirtyFlags2 != 0) {
            this.noDataView.setFlag(noData);
        }
        // The included bindings apply their pending work right after receiving the new values.
        executeBindingsOn(this.monthYearView);
        executeBindingsOn(this.noDataView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked first; pending work in either included binding also
            // counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.monthYearView.hasPendingBindings()) {
            return true;
        }
        if (this.noDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 64 alone hits both masks 73 and 118.
            this.mDirtyFlags = 64L;
        }
        this.monthYearView.invalidateAll();
        this.noDataView.invalidateAll();
        this.requestRebind();
    }
}
