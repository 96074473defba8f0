/*
 * Binding for the distributor order summary's filter sheet: the apply and cancel bar
 * (chemistLayout, filter_top_layout), the date range (actionButtons, filter_date_range_layout)
 * showing the from and to dates of the view model's range, which is observed itself so changes
 * inside it show too, and the market picker's container.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model2.DateRangeFilter;
import app.ordersummary.FilterViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class DmsOrderSummaryFilterBottomSheetDialogFragmentBinding extends OrderSummaryFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"filter_top_layout", "filter_date_range_layout"}, new int[] {2, 3},
                new int[] {R.layout.filter_top_layout, R.layout.filter_date_range_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_fragment_container, 4);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final FragmentContainerView marketFragmentContainer;

    /** 0x1: item, 0x2: dateRange, 0x4: range, 0x8: full rebind. */
    private long mDirtyFlags = -1L;

    public DmsOrderSummaryFilterBottomSheetDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DmsOrderSummaryFilterBottomSheetDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (FilterDateRangeLayoutBinding) bindings[3]
                , (FilterMonthYearLayoutBinding) bindings[2]
                , (FragmentContainerView) bindings[4]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.marketFragmentContainer = (FragmentContainerView) bindings[4];
        setContainedBinding(this.chemistLayout);
        setContainedBinding(this.actionButtons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        chemistLayout.invalidateAll();
        actionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chemistLayout.hasPendingBindings()) {
            return true;
        }
        if (actionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable FilterViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chemistLayout.setLifecycleOwner(lifecycleOwner);
        actionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterViewModel item = this.item;
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<DateRangeFilter> dateRange = null;
            DateRangeFilter range = null;
            Calendar fromDate = null;
            Calendar toDate = null;
            if (item != null) {
                dateRange = item.getDateRange();
            }
            updateLiveDataRegistration(0, dateRange);
            if (dateRange != null) {
                range = dateRange.getValue();
            }
            // The range is observed as well, so a changed date inside it reaches this binding too.
            updateRegistration(1, range);
            if (range != null) {
                fromDate = range.getFromDate();
                toDate = range.getToDate();
            }
            this.actionButtons.setStartDate(fromDate);
            this.actionButtons.setEndDate(toDate);
        }
        executeBindingsOn(chemistLayout);
        executeBindingsOn(actionButtons);
    }
}
