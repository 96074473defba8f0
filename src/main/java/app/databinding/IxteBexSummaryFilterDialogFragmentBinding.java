/*
 * Binds a doctor order summary filter dialog made of two included filter layouts and one fragment
 * container. The view model's date LiveData holds an Event whose start and end Calendars are
 * pushed into headerSection. The Event itself is observed, and a change to either of two of its
 * properties refreshes only one of the dates. Invalidation, pending checks, the lifecycle owner
 * and executeBindings are forwarded to both included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import app.ixtebex.IxteBexFilterViewModel;
import app.model2.Event;

public class IxteBexSummaryFilterDialogFragmentBinding extends FragmentContainerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 includes filter_top_layout at slot 2 and filter_date_range_layout at slot 3. The
        // fragment container is found by id at slot 4.
        sIncludes.setIncludes(1, new String[] {"filter_top_layout", "filter_date_range_layout"}, new int[] {2, 3}, new int[] {com.dalveno.seliconPlus.bizPharma.R.layout.filter_top_layout, com.dalveno.seliconPlus.bizPharma.R.layout.filter_date_range_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.market_fragment_container, 4);
    }

    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout container;

    public IxteBexSummaryFilterDialogFragmentBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        5,
                        sIncludes,
                        sViewsWithIds));
    }

    private IxteBexSummaryFilterDialogFragmentBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 and 2 for included bindings, 1 for the date LiveData and 3 for
        // the Event.
        super(
                bindingComponent,
                root,
                4,
                (FilterDateRangeLayoutBinding) bindings[3],
                (FilterMonthYearLayoutBinding) bindings[2],
                (androidx.fragment.app.FragmentContainerView) bindings[4]);
        // initialize components
        setContainedBinding(this.headerSection);
        setContainedBinding(this.bodySection);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x80, which is in every mask. The other bits are 0x1 and 0x4 for included bindings, 0x2
     * for the LiveData, 0x8 for the Event itself, 0x10 for the model, 0x20 for Event property 193
     * and 0x40 for property 55.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        bodySection.invalidateAll();
        headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings count as well, so this returns true if either one still has pending
        // bits.
        if (bodySection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included bindings can observe LiveData with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.bodySection.setLifecycleOwner(lifecycleOwner);
        this.headerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(@Nullable IxteBexFilterViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Bit 0x10 is in every mask, so both dates are refreshed from the new model's LiveData.
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeCheckboxFilter((FilterMonthYearLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeDateRangeLiveData((LiveData<Event>) object, fieldId);
            }
            case 2: {
                return onChangeTopFilter((FilterDateRangeLayoutBinding) object, fieldId);
            }
            case 3: {
                return onChangeDateRange((Event) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x4, like 0x1, is in no mask in executeBindings, so it only keeps hasPendingBindings
     * true until the next pass.
     */
    private boolean onChangeTopFilter(FilterDateRangeLayoutBinding TopFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCheckboxFilter(FilterMonthYearLayoutBinding CheckboxFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDateRangeLiveData(LiveData<Event> DateRangeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Property 193 sets 0x20, which refreshes only the end date. Property 55 sets 0x40, which
     * refreshes only the start date. fieldId 0 sets 0x8, which refreshes both.
     */
    private boolean onChangeDateRange(Event DateRange, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock, so a change during binding schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Calendar getDateRangeEndDate = null;
        IxteBexFilterViewModel model = this.model;
        java.util.Calendar getDateRangeStartDate = null;
        Event dateRangeGetValue = null;
        androidx.lifecycle.LiveData<Event> dateRangeLiveData = null;

        // 0xfa contains every bit that needs the Event re-read. Changes in the included bindings
        // (0x1, 0x4) are left out.
        if ((dirtyFlags & 0xfaL) != 0) {


            if (model != null) {
                // read model.date
                dateRangeLiveData = model.getDate();
            }
            updateLiveDataRegistration(1, dateRangeLiveData);


            if (dateRangeLiveData != null) {
                // read model.date.getValue()
                dateRangeGetValue = dateRangeLiveData.getValue();
            }
            // Observes the current Event in slot 3 and drops the previous one, so property changes
            // on a replaced Event are no longer seen.
            updateRegistration(3, dateRangeGetValue);


            // 0xba leaves out 0x40. Example: property 193 gives 0x20, and 0x20 & 0xfa re-reads the
            // Event, 0x20 & 0xba reads and sets the end date, and 0x20 & 0xda = 0 leaves the start
            // date untouched.
            if ((dirtyFlags & 0xbaL) != 0 && dateRangeGetValue != null) {
                // read model.date.getValue().endDate
                getDateRangeEndDate = dateRangeGetValue.getEndDate();
            }
            // 0xda leaves out 0x20, so a property-55 change (0x40) reads and sets only the start
            // date.
            if ((dirtyFlags & 0xdaL) != 0 && dateRangeGetValue != null) {
                // read model.date.getValue().startDate
                getDateRangeStartDate = dateRangeGetValue.getStartDate();
            }
        }
        if ((dirtyFlags & 0xbaL) != 0) {

            // The value is null when there is no model, LiveData value or Event, and null is
            // passed to setEndDate.
            this.headerSection.setEndDate(getDateRangeEndDate);
        }
        if ((dirtyFlags & 0xdaL) != 0) {

            this.headerSection.setStartDate(getDateRangeStartDate);
        }
        // The included bindings run after the date setters, so the new dates appear in the same
        // pass.
        executeBindingsOn(bodySection);
        executeBindingsOn(headerSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
