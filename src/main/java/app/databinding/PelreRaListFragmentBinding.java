/*
 * Binds the TaDa claim list screen to two view models: the PelreRaListViewModel held as
 * approvalFilter supplies the claim list LiveData and the TaDa enabled flag, and the
 * TaDaFilterStateViewModel held as dateRangeFilter supplies a LiveData of the current Task2
 * filter. Two included layouts receive values, the month and year header gets the filter's due
 * date and the no-data layout gets whether the claim list is empty. LiveData changes, Task2
 * property changes and setter calls each set a bit in dirtyFlags; executeBindings consumes them,
 * writes this screen's views and then runs the included bindings so they show the new values in
 * the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import app.model2.Task2;
import app.pelrera.PelreRaListViewModel;
import app.pelrera.TaDaFilterStateViewModel;
import com.dalveno.generic.dto.PelreRaDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

public class PelreRaListFragmentBinding extends FilterLayoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 1, the data layout, contains the month_year_view_layout include placed at index 5,
        // and slot 2, the no-data container, contains no_data_layout at index 6; mapBindings
        // creates the included bindings in those slots, which the constructor then casts.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"month_year_view_layout"}, new int[]{5}, new int[]{R.layout.month_year_view_layout});
        includes.setIncludes(2, new String[]{"no_data_layout"}, new int[]{6}, new int[]{R.layout.no_data_layout});
        viewsWithIds = new SparseIntArray();
        // ll_data is found by id rather than by tag and takes slot 7, the last of the eight
        // entries mapBindings is asked for.
        viewsWithIds.put(R.id.ll_data, 7);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout dataLayout;
    @NonNull
    private final DateTextBindingBase monthYearView;
    private final View divider;
    @NonNull
    private final LinearLayout noDataContainer;
    @NonNull
    private final LayoutBinding noDataView;
    @NonNull
    private final TextView totalText;
    private long dirtyFlags = -1L;

    public PelreRaListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private PelreRaListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 is the claim list LiveData, slot 1 the current Task2 value
        // and slot 2 the filter state LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[7]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.dataLayout = (LinearLayout) bindings[1];
        this.dataLayout.setTag(null);
        this.monthYearView = (DateTextBindingBase) bindings[5];
        // Registering the include as contained makes its rebind requests go through this binding,
        // which executes it from executeBindings.
        setContainedBinding(this.monthYearView);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.noDataContainer = (LinearLayout) bindings[2];
        this.noDataContainer.setTag(null);
        this.noDataView = (LayoutBinding) bindings[6];
        setContainedBinding(this.noDataView);
        this.totalText = (TextView) bindings[3];
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 2 is the filter state LiveData; a new Task2 value marks 0x4 so the filter section
     * re-reads the value and moves the slot 1 registration onto it.
     */
    private boolean onChangeClaimFilter(LiveData<Task2> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else return false;
    }

    /**
     * Slot 1 observes the Task2 object itself: fieldId 0 marks 0x2, property id 18 marks 0x20, and
     * any other property change returns false and schedules nothing. Both bits belong to the 0x76
     * mask, so either one re-reads the due date.
     */
    private boolean onChangeFilterItem(Task2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the claim list LiveData; 0x1 reaches only the 0x49 section, so the empty flag is
     * recomputed while the TaDa enabled flag under 0x48 is left alone.
     */
    private boolean onChangeClaims(LiveData<List<PelreRaDTO>> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeClaims((LiveData<List<PelreRaDTO>>) object, fieldId);
            case 1:
                return onChangeFilterItem((Task2) object, fieldId);
            case 2:
                return onChangeClaimFilter((LiveData<Task2>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        // Passing the owner to both includes lets their own LiveData registrations observe under
        // the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycle_owner);
        this.monthYearView.setLifecycleOwner(lifecycle_owner);
        this.noDataView.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public void setDateRangeFilter(@Nullable TaDaFilterStateViewModel dateRangeFilter) {
        // 0x10 appears only in the 0x76 mask, so a new date filter refreshes the due date without
        // touching the claim section.
        this.dateRangeFilter = dateRangeFilter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setApprovalFilter(@Nullable PelreRaListViewModel approvalFilter) {
        // 0x8 appears in both 0x49 and 0x48, so a new approval view model re-reads the claim list
        // and the TaDa enabled flag.
        this.approvalFilter = approvalFilter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a change that arrives mid-pass set a fresh bit
        // and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PelreRaListViewModel approvalFilter = this.approvalFilter;
        LiveData<List<PelreRaDTO>> claims = null;
        TaDaFilterStateViewModel dateRangeFilter = this.dateRangeFilter;
        LiveData<Task2> filterItem = null;
        boolean isTaDaEnabled = false;
        boolean claimsEmpty = false;
        Task2 filterItemItem = null;
        Calendar filterItemItemGetDueDate = null;

        // 0x49 is 0x40 | 0x8 | 0x1. With no approvalFilter, claims stays null, the slot 0
        // registration is dropped and isEmpty is asked about a null value.
        if ((dirtyFlags & 0x49L) != 0) {
            if(approvalFilter != null) {
                // read approvalFilter.claimList
                claims = approvalFilter.getClaimsData();
            }
            updateLiveDataRegistration(0, claims);
            claimsEmpty = app.util2.CollectionUtils.isEmpty(claims != null ? claims.getValue() : null);
            // The enabled flag is read only when the view model itself changed or everything was
            // invalidated; after a claim list change alone (0x1) it stays false locally, but the
            // 0x48 write below is skipped in that case, so the visible state keeps its earlier
            // value.
            if ((dirtyFlags & 0x48L) != 0 && approvalFilter != null) {
                // read approvalFilter.isTaDaEnabled
                isTaDaEnabled = approvalFilter.isTaDaEnabled();
            }
        }
        // 0x76 is 0x40 | 0x20 | 0x10 | 0x4 | 0x2. Example: the filter state posts a new Task2 and
        // onChangeClaimFilter sets 0x4; 0x4 & 0x76 is nonzero while 0x4 & 0x49 and 0x4 & 0x48 are
        // zero, so only the month and year header changes.
        if ((dirtyFlags & 0x76L) != 0) {
            if(dateRangeFilter != null) {
                // read dateRangeFilter.filterState
                filterItem = dateRangeFilter.getFilterState();
            }
            updateLiveDataRegistration(2, filterItem);
            // read dateRangeFilter.filterState.getValue()
            filterItemItem = filterItem != null ? filterItem.getValue() : null;
            // Re-registering on every pass moves the slot 1 observer from the previous Task2 to
            // the current one, or clears it when the value is null, so edits to an old filter
            // object no longer trigger a rebind.
            updateRegistration(1, filterItemItem);
            // With no filter value, a null Calendar is passed to the month and year header.
            if(filterItemItem != null) {
                // read dateRangeFilter.filterState.getValue().dueDate
                filterItemItemGetDueDate = filterItemItem.getDueDate();
            }
        }
        // Each write repeats the mask of the section that computed its value, so an include never
        // receives the local null or false defaults from a pass that skipped that section.
        if ((dirtyFlags & 0x76L) != 0) {
            this.monthYearView.setDate(filterItemItemGetDueDate);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.noDataView.setFlag(claimsEmpty);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The total text and the divider share one visibility rule; with no approvalFilter
            // both are given false.
            BindingAdapters.setVisibleIfTrue(this.totalText, isTaDaEnabled);
            BindingAdapters.setVisibleIfTrue(this.divider, isTaDaEnabled);
        }
        // Runs after the setters above so the includes bind the due date and the empty flag set
        // earlier in this same pass.
        executeBindingsOn(this.monthYearView);
        executeBindingsOn(this.noDataView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because this binding's executeBindings is
        // what runs them.
        if (monthYearView.hasPendingBindings()) {
            return true;
        }
        if (noDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone matches all three masks; the includes are invalidated too so their own
            // views rebind even when their inputs are unchanged.
            dirtyFlags = 0x40L;
        }
        monthYearView.invalidateAll();
        noDataView.invalidateAll();
        requestRebind();
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): approvalFilter.claimList
        flag 1 (0x2L): dateRangeFilter.filterState.getValue()
        flag 2 (0x4L): dateRangeFilter.filterState
        flag 3 (0x8L): approvalFilter
        flag 4 (0x10L): dateRangeFilter
        flag 5 (0x20L): dateRangeFilter.filterState.getValue() property change
        flag 6 (0x40L): null
    flag mapping end*/
}
