/*
 * Binds the order filter dialog: three included filter layouts (top, status and date range) inside
 * a scroll view, plus a container for a market fragment. The view model's filter LiveData is
 * observed, and the filter value it holds is registered as an observable too, so changes to its
 * fromDate and toDate reach the date range layout. Each source sets its own dirty bit.
 * executeBindings reads the LiveData and its value again when any related bit is set, then pushes
 * only the dates whose bits call for it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.model2.SearchFilter2;
import app.order2.OrderFilterViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class OrderSummaryFilterDialogFragmentBinding extends FilterListBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    /**
     * Holds one bit per source, as listed in the flag mapping below. The constructor's
     * invalidateAll replaces the starting all-ones value with 0x100.
     */
    private long dirtyFlags = -1L;

    
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The six slots are laid out as follows: 0 is the scroll view, 1 is the LinearLayout
        // holding the three includes in slots 2, 3 and 4, and 5 is the fragment container found by
        // id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[] {"filter_top_layout", "filter_status_layout", "filter_date_range_layout"},
                new int[] {2, 3, 4},
                new int[] {R.layout.filter_top_layout, R.layout.filter_status_layout, R.layout.filter_date_range_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.market_fragment_container, 5);
    }


    public OrderSummaryFilterDialogFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
        }
    private OrderSummaryFilterDialogFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five observable slots match local ids 0 to 4 routed in onFieldChange. The includes
        // are passed in the base constructor's order, so slot 4 comes first.
        super(bindingComponent, root, 5
            , (FilterDateRangeLayoutBinding) bindings[4]
            , (FilterStatusLayoutBinding) bindings[3]
            , (FilterMonthYearLayoutBinding) bindings[2]
            , (FragmentContainerView) bindings[5]
            );
        setContainedBinding(this.layoutDate);
        setContainedBinding(this.layoutStatus);
        setContainedBinding(this.layoutButtons);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any of the three children also counts as pending here.
        if (layoutButtons.hasPendingBindings()) {
            return true;
        }
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        if (layoutDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of both date masks (0x174 and 0x1b4), so after invalidation both
                // dates are read and pushed.
                dirtyFlags = 0x100L;
        }
        layoutButtons.invalidateAll();
        layoutStatus.invalidateAll();
        layoutDate.invalidateAll();
        requestRebind();
    }

    /**
     * Sets 0x8 when a child reports fieldId 0. No mask in executeBindings contains 0x8, so such a
     * change only leads to the children being executed again; the status and date-range callbacks
     * below behave the same way with 0x2 and 0x1.
     */
    private boolean onChangeFilterTop(FilterDateRangeLayoutBinding FilterTop, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeFilterStatus(FilterStatusLayoutBinding FilterStatus, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeFilterDateRange(FilterMonthYearLayoutBinding FilterDateRange, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Fires when the filter LiveData emits. 0x4 is in all three masks, so a new filter object
     * re-registers the value observer and refreshes both dates.
     */
    private boolean onChangeDateRange(LiveData<SearchFilter2> DateRange, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Handles field ids reported by the filter value itself. fieldId 0, a change of the whole
     * object, sets 0x10. The toDate and fromDate ids set separate bits so that only the matching
     * date is pushed.
     */
    private boolean onChangeFilterViewModel(SearchFilter2 FilterViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
            // toDate
            case 193:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x40L;
                    }
                    return true;
                }
            // fromDate
            case 55:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x80L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 2 and 4 match the updateLiveDataRegistration and updateRegistration calls in
        // executeBindings. An unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterDateRange((FilterMonthYearLayoutBinding) object, fieldId);
            case 1 :
                return onChangeFilterStatus((FilterStatusLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDateRange((LiveData<SearchFilter2>) object, fieldId);
            case 3 :
                return onChangeFilterTop((FilterDateRangeLayoutBinding) object, fieldId);
            case 4 :
                return onChangeFilterViewModel((SearchFilter2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutButtons.setLifecycleOwner(lifecycleOwner);
        layoutStatus.setLifecycleOwner(lifecycleOwner);
        layoutDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable OrderFilterViewModel ViewModel) {
        // Sets 0x20, which is in all three masks, so the next pass reads the new model's filter
        // LiveData and both of its dates.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means that changes made during this pass
        // set new bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Calendar viewModelDataTo = null;
        SearchFilter2 viewModelFilterValueJavaLangObjectNull = null;
        Calendar viewModelDataFrom = null;
        OrderFilterViewModel viewModel = this.viewModel;
        LiveData<SearchFilter2> viewModelData = null;

        // 0x1f4 is the union of the LiveData, value, view model, toDate, fromDate and invalidate
        // bits. On every such pass the LiveData and the value it holds are registered again under
        // ids 2 and 4, so replacing either one moves its observer.
        if ((dirtyFlags & 0x1f4L) != 0) {
                if (viewModel != null) {
                    viewModelData = viewModel.getFilterLiveData();
                }
                updateLiveDataRegistration(2, viewModelData);


                if (viewModelData != null) {
                    viewModelFilterValueJavaLangObjectNull = viewModelData.getValue();
                }
                // Registering the current value is what lets its toDate and fromDate changes
                // arrive as field ids in onChangeFilterViewModel; passing null drops the earlier
                // registration.
                updateRegistration(4, viewModelFilterValueJavaLangObjectNull);
            // 0x174 leaves out the fromDate bit 0x80. For example, a change to fromDate alone
            // gives 0x80 & 0x174 = 0, so toDate is neither read nor pushed.
            if((dirtyFlags & 0x174L) != 0) {

                    if (viewModelFilterValueJavaLangObjectNull != null) {
                        viewModelDataTo = viewModelFilterValueJavaLangObjectNull.getToDate();
                    }
            }
            // 0x1b4 likewise leaves out the toDate bit 0x40, so a change to toDate alone (0x40)
            // skips this read.
            if((dirtyFlags & 0x1b4L) != 0) {

                    if (viewModelFilterValueJavaLangObjectNull != null) {
                        viewModelDataFrom = viewModelFilterValueJavaLangObjectNull.getFromDate();
                    }
            }
        }
        // The dates are pushed under the same masks as the reads, so each one is set only from a
        // local that was actually read. A missing model, LiveData or value passes null.
        if ((dirtyFlags & 0x174L) != 0) {
            layoutDate.setEndDate(viewModelDataTo);
        }
        if ((dirtyFlags & 0x1b4L) != 0) {
            layoutDate.setStartDate(viewModelDataFrom);
        }
        // All three children are executed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.layoutButtons);
        ViewDataBinding.executeBindingsOn(this.layoutStatus);
        ViewDataBinding.executeBindingsOn(this.layoutDate);
    }

    /* flag mapping
        flag 0 (0x1L): layoutButtons
        flag 1 (0x2L): layoutStatus
        flag 2 (0x4L): viewModel filter LiveData
        flag 3 (0x8L): layoutDate
        flag 4 (0x10L): filter value
        flag 5 (0x20L): ViewModel
        flag 6 (0x40L): filter value toDate
        flag 7 (0x80L): filter value fromDate
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
