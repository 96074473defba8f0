/*
 * Binds the order list filter sheet: the cancel/apply bar, the date range, the status picker and
 * the market levels (a fragment container the sheet fills). The OrderFilterViewModel2 given to
 * setViewModel is observed down to its selected Window2, whose changes are followed too: its end time
 * is the range's from date and its start time the to date, as OrderFilterDialogFragment2 stores them
 * and OrderListTask reads them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import app.model2.Window2;
import app.order2.OrderFilterViewModel2;

import java.util.Calendar;

public class OrderListFilterDialogFragmentBinding extends AbstractFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"filter_top_layout", "filter_date_range_layout", "filter_status_layout"}, new int[]{2, 3, 4}, new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout, R.layout.filter_status_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_fragment_container, 5);
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final FragmentContainerView marketFragmentContainer;
    /** 0x1 selectedFilter, 0x2 filter, 0x4 viewModel, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public OrderListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (FilterDateRangeLayoutBinding) bindings[3], (FilterStatusLayoutBinding) bindings[4], (FilterMonthYearLayoutBinding) bindings[2], (FragmentContainerView) bindings[5]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.marketFragmentContainer = (FragmentContainerView) bindings[5];
        setContainedBinding(this.footerInclude);
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.bodyInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        footerInclude.invalidateAll();
        headerInclude.invalidateAll();
        bodyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (bodyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        bodyInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(OrderFilterViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderFilterViewModel2 viewModel = this.viewModel;
        LiveData<Window2> selectedFilter = null;
        Window2 selectedFilterValue = null;
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                selectedFilter = viewModel.getSelectedFilter();
            }
            updateLiveDataRegistration(0, selectedFilter);
            if (selectedFilter != null) {
                selectedFilterValue = selectedFilter.getValue();
            }
        }
        Window2 filter = null;
        if ((dirtyFlags & 0xfL) != 0) {
            if (selectedFilterValue != null) {
                filter = selectedFilterValue;
            }
            updateRegistration(1, filter);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            Calendar fromDate = null;
            Calendar toDate = null;
            if (filter != null) {
                fromDate = filter.getEndTime();
                toDate = filter.getStartTime();
            }
            this.headerInclude.setStartDate(fromDate);
            this.headerInclude.setEndDate(toDate);
        }
        executeBindingsOn(footerInclude);
        executeBindingsOn(headerInclude);
        executeBindingsOn(bodyInclude);
    }
}
