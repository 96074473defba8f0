/*
 * Binds a filter dialog of three included filter layouts and a fragment container inside a scroll
 * view, and feeds a Shift's start and end dates from the view model into the date-range layout.
 * setDetail stores the view model and sets a bit. executeBindings then reads detail.getFilter(),
 * observes that LiveData in slot 2 and the Shift it holds in slot 4, so replacing the Shift or
 * changing one of its dates sets new bits through onFieldChange. Each pass sets the changed dates
 * on headerContainer and then flushes all three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

public class DoctorVisitSummaryFilterDialogFragmentBinding extends
        app.databinding.DoctorVisitSummaryFilterDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The three included layouts sit inside the container view at slot 1 and take binding
        // slots 2, 3 and 4 in the order given.
        includes.setIncludes(1, new String[]{"filter_top_layout", "filter_status_layout",
                        "filter_date_range_layout"},
                new int[]{2, 3, 4},
                new int[]{R.layout.filter_top_layout, R.layout.filter_status_layout, R.layout.filter_date_range_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.market_fragment_container, 5);
    }

    private final androidx.core.widget.NestedScrollView scrollView;
    // views
    private final LinearLayout container;
    // bit 0: month/year filter, bit 1: status filter, bit 2: summary data, bit 3: date range filter,
    // bit 4: summary, bit 5: detail, bits 6-7: summary dates, bit 8: invalidate all
    private long dirtyFlags = -1L;

    public DoctorVisitSummaryFilterDialogFragmentBinding(DataBindingComponent bindingComponent,
                                                         View root) {
        // 6 slots: scroll view 0, container 1, included bindings 2 to 4, fragment container 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private DoctorVisitSummaryFilterDialogFragmentBinding(DataBindingComponent bindingComponent,
                                                          View root, Object[] bindings) {
        // 5 observable slots, 0 to 4, one for each case of onFieldChange.
        super(bindingComponent, root, 5, (app.databinding.FilterDateRangeLayoutBinding) bindings[4]
                , (app.databinding.FilterStatusLayoutBinding) bindings[3]
                , (app.databinding.FilterMonthYearLayoutBinding) bindings[2]
                , (androidx.fragment.app.FragmentContainerView) bindings[5]
        );
        // Makes this binding the parent of each included one, so a rebind they request is run
        // through this binding.
        this.setContainedBinding(headerContainer);
        this.setContainedBinding(tabContainer);
        this.setContainedBinding(panelContainer);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for the whole dialog.
        if (panelContainer.hasPendingBindings()) {
            return true;
        }
        if (tabContainer.hasPendingBindings()) {
            return true;
        }
        if (headerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is bit 8, which lies in every mask tested in executeBindings (0x1f4, 0x174,
            // 0x1b4), so both dates are rebound; the included bindings are invalidated as well.
            dirtyFlags = 256;
        }
        panelContainer.invalidateAll();
        tabContainer.invalidateAll();
        headerContainer.invalidateAll();
        requestRebind();
    }

    private boolean onChangeTopFilter(app.databinding.FilterDateRangeLayoutBinding TopFilter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStatusFilter(app.databinding.FilterStatusLayoutBinding StatusFilter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDateRangeFilter(app.databinding.FilterMonthYearLayoutBinding DateRangeFilter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSummaryData(LiveData<app.model2.Shift> SummaryData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSummary(app.model2.Shift Summary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // fieldId 193 sets 0x40 and fieldId 55 sets 0x80; each falls inside only one of the
            // two date masks, so a change under one id rebinds only one date.
            case 193: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 55: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which observable changed and each case maps it to its own dirty
        // bit, for example slot 2, the LiveData from detail.getFilter(), sets 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeDateRangeFilter((app.databinding.FilterMonthYearLayoutBinding) object, fieldId);
            case 1:
                return onChangeStatusFilter((app.databinding.FilterStatusLayoutBinding) object, fieldId);
            case 2:
                return onChangeSummaryData((LiveData<app.model2.Shift>) object, fieldId);
            case 3:
                return onChangeTopFilter((app.databinding.FilterDateRangeLayoutBinding) object, fieldId);
            case 4:
                return onChangeSummary((app.model2.Shift) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The super call lets this binding observe the slot 2 LiveData against the owner; passing
        // the same owner on lets the included layouts observe theirs.
        super.setLifecycleOwner(lifecycleOwner);
        panelContainer.setLifecycleOwner(lifecycleOwner);
        tabContainer.setLifecycleOwner(lifecycleOwner);
        headerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDetail(app.doctorvisit.DoctorVisitSummaryFilterViewModel Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            // 0x20 lies inside 0x1f4, so the next pass reads the LiveData from the new view model.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.model2.Shift detailSummary = null;
        androidx.lifecycle.LiveData<app.model2.Shift> detailSummaryData = null;
        java.util.Calendar summaryEndDate = null;
        java.util.Calendar summaryStartDate = null;
        app.doctorvisit.DoctorVisitSummaryFilterViewModel detail = mDetail;

        // 0x1f4 covers invalidate-all, both date bits, detail, Shift and LiveData changes; after
        // any of these the LiveData or Shift may be a different object, so both registrations are
        // refreshed.
        if ((dirtyFlags & 0x1f4L) != 0) {

            detailSummaryData = (detail != null) ? detail.getFilter() : null;
            updateLiveDataRegistration(2, detailSummaryData);
            // A null view model, a null LiveData or a LiveData with no value all leave
            // detailSummary null, and both dates are then bound as null.
            detailSummary = (detailSummaryData != null) ? detailSummaryData.getValue() : null;
            updateRegistration(4, detailSummary);
        }
        // Example: a Shift change with fieldId 193 sets 0x40; 0x40 & 0x174 is nonzero but 0x40 &
        // 0x1b4 is zero, so only the end date is read and set.
        if ((dirtyFlags & 0x174L) != 0) {


            if ((dirtyFlags & 0x174L) != 0) {
                summaryEndDate = (detailSummary != null) ? detailSummary.getEndTime() : null;
            }
        }
        if ((dirtyFlags & 0x1b4L) != 0) {


            if ((dirtyFlags & 0x1b4L) != 0) {
                summaryStartDate = (detailSummary != null) ? detailSummary.getStartTime() : null;
            }
        }
        if ((dirtyFlags & 0x174L) != 0) {

            this.headerContainer.setEndDate(summaryEndDate);
        }
        if ((dirtyFlags & 0x1b4L) != 0) {

            this.headerContainer.setStartDate(summaryStartDate);
        }
        // Run after the dates are set so the date-range layout binds the new values in this same
        // pass; the other two only flush their own pending changes.
        ViewDataBinding.executeBindingsOn(this.panelContainer);
        ViewDataBinding.executeBindingsOn(this.tabContainer);
        ViewDataBinding.executeBindingsOn(this.headerContainer);
    }
}
