/*
 * Binds the sales return filter dialog: three included filter bindings (top, date range and
 * approval) plus a market fragment container. The date range filter is fed from the Booking
 * selected in the view model. The view model's LiveData and the Booking it holds are observed
 * under local field ids 1 and 3, so a change to either one reaches onFieldChange, sets a dirty bit
 * and triggers a rebind. executeBindings then re-reads only the dates that the set bits call for
 * and runs each child binding. A lifecycle owner must be set before LiveData updates are
 * delivered.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.salesreturn.SalesReturnFilterViewModel;
import app.model2.Booking;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class DmsSalesReturnListFilterDialogFragmentBinding extends FilterContainerBindingBase  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final NestedScrollView scrollContainer;
    private final LinearLayout contentLayout;
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the scroll container and slot 1 the content layout, which includes the three
        // filter layouts into slots 2, 3 and 4. Slot 5 is the view found by the
        // market_fragment_container id, so mapBindings fills 6 slots in all.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1
                , new String[]{"filter_top_layout", "filter_date_range_layout", "filter_approval_layout"}
                , new int[]{2, 3, 4}
                , new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout, R.layout.filter_approval_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.market_fragment_container, 5);
    }

    public DmsSalesReturnListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private DmsSalesReturnListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match the ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
                , (DateRangeFilterBinding) bindings[4]
                , (FilterDateRangeLayoutBinding) bindings[3]
                , (FilterMonthYearLayoutBinding) bindings[2]
                , (FragmentContainerView) bindings[5]
        );
        setContainedBinding(this.approvalFilter);
        setContainedBinding(this.dateRangeFilter);
        setContainedBinding(this.topFilter);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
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
        if (topFilter.hasPendingBindings()) {
            return true;
        }
        if (dateRangeFilter.hasPendingBindings()) {
            return true;
        }
        if (approvalFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2 and 4 are the child bindings, 1 is the selected LiveData and 3 is the Booking
        // value. An unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0: {
                return onChangeFilterTop((FilterMonthYearLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModelData((LiveData<Booking>) object, fieldId);
            }
            case 2: {
                return onChangeFilterDateRange((FilterDateRangeLayoutBinding) object, fieldId);
            }
            case 3: {
                return onChangeFilterData((Booking) object, fieldId);
            }
            case 4: {
                return onChangeFilterApproval((DateRangeFilterBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeFilterApproval(DateRangeFilterBinding binding, int fieldId) {
        // The 0x10 bit set here passes the outer 0x1fe check but none of the inner masks, so no
        // values are re-read; the resulting rebind only runs the children again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterDateRange(FilterDateRangeLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterTop(FilterMonthYearLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value in the selected LiveData sets 0x2, which is in every inner mask, so both dates
     * are re-read.
     */
    private boolean onChangeViewModelData(LiveData<Booking> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property id 193 sets 0x40, which only the start-date mask 0x16a contains, and id 55 sets
     * 0x80, which only the end-date mask 0x1aa contains. So a single-property change refreshes
     * just one date, while id 0 refreshes both.
     */
    private boolean onChangeFilterData(Booking data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topFilter.setLifecycleOwner(lifecycleOwner);
        this.dateRangeFilter.setLifecycleOwner(lifecycleOwner);
        this.approvalFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SalesReturnFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every inner mask, so replacing the view model fetches its LiveData again
            // and re-reads both dates.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Booking> viewModelData = null;
        SalesReturnFilterViewModel viewModel = this.viewModel;
        Booking dataValue = null;
        Calendar filterDateRangeTopDate = null;
        Calendar filterDateRangeEndDate = null;

        if ((dirtyFlags & 0x1feL) != 0) {
            // 0x1ea joins every bit that can change the Booking or its source: LiveData 0x2,
            // Booking 0x8, view model 0x20, the property bits 0x40 and 0x80, and the refresh bit
            // 0x100.
            if ((dirtyFlags & 0x1eaL) != 0) {
                // read viewModel.getSelected()
                viewModelData = ((viewModel != null) ? (viewModel.getSelected()) : (null));
                // Registering under id 1 on each pass moves the observer from any earlier LiveData
                // to the current one. With a null view model, null is registered, which drops the
                // observation.
                updateLiveDataRegistration(1, viewModelData);
                if (viewModelData != null) {
                    // read viewModel.getSelected().getValue()
                    dataValue = viewModelData.getValue();
                }
                // Observing the Booking under id 3 is what delivers the property changes 193 and
                // 55. A null value leaves both dates null.
                updateRegistration(3, dataValue);
                if ((dirtyFlags & 0x16aL) != 0) {

                    if (dataValue != null) {
                        // read viewModel.getSelected().getValue().getStartDate()
                        filterDateRangeTopDate = dataValue.getStartDate();
                    }
                }
                if ((dirtyFlags & 0x1aaL) != 0) {

                    if (dataValue != null) {
                        // read viewModel.getSelected().getValue().getEndDate()
                        filterDateRangeEndDate = dataValue.getEndDate();
                    }
                }
            }
        }
        // With a null Booking the child is still called, so it is given null dates instead of
        // keeping the old ones.
        if ((dirtyFlags & 0x16aL) != 0) {
            this.dateRangeFilter.setStartDate(filterDateRangeTopDate);
        }
        if ((dirtyFlags & 0x1aaL) != 0) {
            this.dateRangeFilter.setEndDate(filterDateRangeEndDate);
        }
        // The children run on every pass, whatever bits were set, so their own pending changes are
        // flushed along with this one.
        executeBindingsOn(topFilter);
        executeBindingsOn(dateRangeFilter);
        executeBindingsOn(approvalFilter);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask, which forces a full re-read; the three children are
            // invalidated too.
            dirtyFlags = 0x100L;
        }
        topFilter.invalidateAll();
        dateRangeFilter.invalidateAll();
        approvalFilter.invalidateAll();
        requestRebind();
    }

}
