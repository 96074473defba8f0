/*
 * Binds a filter dialog layout made of a scroll root, a container holding three included filter
 * sub-layouts, and a fragment container, and feeds the approval date range from a page model into
 * one of those sub-layouts. setPageModel supplies an ApprovalViewModel whose LiveData of
 * DoctorType is read in executeBindings, and the approval from/to calendars are passed to
 * filterFragment. Changes from the included bindings, the LiveData or the model arrive in
 * onFieldChange, which sets bits in dirtyFlags. Each rebind snapshots and clears those bits and
 * runs only the setters whose masks they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.model2.DoctorType;
import app.viewmodel.ApprovalViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class QuavoLorListFilterDialogFragmentBinding extends FragmentContainerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    private long dirtyFlags;


    static {
        // Six bound views in total. Index 1, the LinearLayout container, hosts the three includes
        // at binding indices 2, 3 and 4, in the order the String and layout arrays list them.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1,
                new String[] {"filter_top_layout", "filter_date_range_layout", "filter_approval_layout"},
                new int[] {2, 3, 4},
                new int[] {R.layout.filter_top_layout, R.layout.filter_date_range_layout, R.layout.filter_approval_layout});
        viewsWithIds = new SparseIntArray();
        // The fragment container has no binding expression, so it is located by its id and lands
        // at index 5.
        viewsWithIds.put(R.id.market_fragment_container, 5);
    }


    public QuavoLorListFilterDialogFragmentBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns a 6-slot array indexed as laid out
        // in the static block. The private constructor then casts each slot.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, includes, viewsWithIds));
    }


    private QuavoLorListFilterDialogFragmentBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields, matching the ids 0 to 4 handled in
        // onFieldChange.
        super(dataBindingComponent, root, 5, (app.databinding.DateRangeFilterBinding) bindings[4], (app.databinding.FilterDateRangeLayoutBinding) bindings[3], (app.databinding.FilterMonthYearLayoutBinding) bindings[2], (androidx.fragment.app.FragmentContainerView) bindings[5]);
        dirtyFlags = -1L;
        // Marks each included binding as owned by this one, so it is rebound through the
        // executeBindingsOn calls at the end of executeBindings.
        setContainedBinding(this.topFragment);
        setContainedBinding(this.filterFragment);
        setContainedBinding(this.listFragment);
        scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        containerLayout = (android.widget.LinearLayout) bindings[1];
        containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local flag is set or any of the three includes still has
        // unapplied changes. The lock only guards the read of dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.listFragment.hasPendingBindings()) {
            return true;
        }
        if (this.filterFragment.hasPendingBindings()) {
            return true;
        }
        if (this.topFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the highest bit in use and belongs to every recompute mask (0x1ea, 0x16a,
            // 0x1aa), so it forces the whole data path to run on the next pass.
            dirtyFlags = 256;
        }
        this.listFragment.invalidateAll();
        this.filterFragment.invalidateAll();
        this.topFragment.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopLayoutChanged((app.databinding.FilterMonthYearLayoutBinding) object, fieldId);
            case 1 :
                return onFilterDataChanged((androidx.lifecycle.LiveData<app.model2.DoctorType>) object, fieldId);
            case 2 :
                return onDateRangeLayoutChanged((app.databinding.FilterDateRangeLayoutBinding) object, fieldId);
            case 3 :
                return onFilterModelChanged((app.model2.DoctorType) object, fieldId);
            case 4 :
                return onApprovalLayoutChanged((app.databinding.DateRangeFilterBinding) object, fieldId);
        }
        return false;
    }


    private boolean onTopLayoutChanged(FilterMonthYearLayoutBinding TopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onDateRangeLayoutChanged(FilterDateRangeLayoutBinding DateRangeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    private boolean onApprovalLayoutChanged(DateRangeFilterBinding ApprovalLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    private boolean onFilterDataChanged(LiveData<DoctorType> filterData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Field id 0 marks the whole model as changed (0x8), which every mask includes. Id 193 sets
     * 0x40, which appears only in the approvalFrom mask 0x16a. Id 55 sets 0x80, which appears only
     * in the approvalTo mask 0x1aa. Each of these two refreshes just one date.
     */
    private boolean onFilterModelChanged(DoctorType filterModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.listFragment.setLifecycleOwner(lifecycleOwner);
        this.filterFragment.setLifecycleOwner(lifecycleOwner);
        this.topFragment.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public void setPageModel(@Nullable ApprovalViewModel pageModel) {
        this.pageModel = pageModel;
        synchronized (this) {
            // 0x20 is in every recompute mask, so a new page model always re-reads the LiveData
            // and both dates.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so changes that arrive while views are
        // updating set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.Calendar approvalTo = null;
        java.util.Calendar approvalFrom = null;
        androidx.lifecycle.LiveData<DoctorType> filterData = null;
        app.model2.DoctorType filterModel = null;
        ApprovalViewModel pageModel = this.pageModel;

        // 0x1ea covers everything that can alter the data path: the page model, the LiveData, the
        // model, both model fields and the full-invalidate bit. Changes that touch only an include
        // (0x1, 0x4, 0x10) skip this block.
        if ((dirtyFlags & 0x1eaL) != 0) {
            if (pageModel != null) {
                filterData = pageModel.getSelection();
            }
            // Observation follows whatever LiveData is current. A null page model passes null here
            // and drops the previous observation.
            updateLiveDataRegistration(1, filterData);


            if (filterData != null) {
                filterModel = filterData.getValue();
            }
            // Registers the current DoctorType value as local field 3, so its property changes
            // reach onFilterModelChanged. Passing null unregisters it.
            updateRegistration(3, filterModel);


            if ((dirtyFlags & 0x16aL) != 0) {

                    if (filterModel != null) {
                        approvalFrom = filterModel.getStartDate();
                    }
            }
            if ((dirtyFlags & 0x1aaL) != 0) {

                    if (filterModel != null) {
                        approvalTo = filterModel.getEndDate();
                    }
            }
        }

        // Worked case: a change to field 55 leaves dirtyFlags at 0x80. 0x80 & 0x16a is 0, so
        // approvalFrom is untouched, while 0x80 & 0x1aa is 0x80, so only setApprovalTo runs. When
        // there is no model, the setters receive null.
        if ((dirtyFlags & 0x16aL) != 0) {
            this.filterFragment.setStartDate(approvalFrom);
        }
        if ((dirtyFlags & 0x1aaL) != 0) {
            this.filterFragment.setEndDate(approvalTo);
        }

        // Included layouts are rebound last, after the date values have been pushed into
        // filterFragment.
        executeBindingsOn(this.listFragment);
        executeBindingsOn(this.filterFragment);
        executeBindingsOn(this.topFragment);
    }

}
