/*
 * Binds a market filter screen made of five included filter layouts inside a scroll view, plus a
 * fragment container. The bound MarketViewModel supplies a LiveData of MarketData, and
 * executeBindings observes both the LiveData and the MarketData. It passes the from and to dates
 * to the included binding held in statusFilter. Each change reported to onFieldChange sets one
 * dirty bit; executeBindings updates only what those bits require and then runs every included
 * binding. Lifecycle owner, invalidation and pending checks are all passed on to the included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.order.MarketViewModel;
import app.model2.MarketData;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class MarketFilterBinding2 extends MarketFilterBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private final LinearLayout containerLayout;
    /**
     * Bits 1, 4, 8, 16 and 32 mark that included fields 0, 2, 3, 4 and 5 changed. 2 marks a new
     * LiveData value, 64 a changed MarketData as a whole and 128 a new viewModel. 256 and 512 mark
     * MarketData properties 193 and 55, and 1024 a full refresh.
     */
    private long dirtyFlags;
    private final NestedScrollView scrollView;

    static {
        // Eight slots: 0 the scroll view, 1 the container, 2 to 6 the layouts included inside slot
        // 1, and 7 the fragment container found by its id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"filter_top_layout", "filter_date_range_layout", "filter_approval_layout", "filter_status_layout", "filter_spinner_layout"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout, R.layout.filter_approval_layout, R.layout.filter_status_layout, R.layout.filter_spinner_layout});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.market_fragment_container, 7);
    }

    public MarketFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }

    private MarketFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 matches field ids 0 to 6 in onFieldChange; each cast must
        // stay paired with its slot.
        super(bindingComponent, root, 7, (DateRangeFilterBinding) bindings[4], (FilterDateRangeLayoutBinding) bindings[3], (FilterStatusLayoutBinding) bindings[5], (FilterMonthYearLayoutBinding) bindings[2], (FilterSpinnerLayoutBinding) bindings[6], (FragmentContainerView) bindings[7]);
        this.dirtyFlags = -1;
        setContainedBinding(this.dateRangeFilter);
        setContainedBinding(this.statusFilter);
        setContainedBinding(this.spinnerFilter);
        setContainedBinding(this.filterTop);
        setContainedBinding(this.containerFilter);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        LiveData<MarketData> marketDataLiveData;
        long j;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MarketViewModel zaltaRoListViewModelValue = this.viewModel;
        Calendar startDateValue = null;
        Calendar endDateValue = null;
        // Each mask covers the dirty flags that the bound value depends on.
        if ((j & 1986) != 0) {
            // 1986 is 1024 + 512 + 256 + 128 + 64 + 2, so any of those bits re-reads the data;
            // without a view model both dates stay null.
            if (zaltaRoListViewModelValue != null) {
                marketDataLiveData = zaltaRoListViewModelValue.getFilter();
            } else {
                marketDataLiveData = null;
            }
            // Registered as field 1: a new LiveData value calls onFieldChange(1), which sets bit
            // 2.
            updateLiveDataRegistration(1, marketDataLiveData);
            MarketData zaltaRoMarketDataValue = marketDataLiveData != null ? marketDataLiveData.getValue() : null;
            // Registered as field 6: a property change arrives with that property's id, and a
            // whole-object change arrives with 0.
            updateRegistration(6, zaltaRoMarketDataValue);
            // 1474 is 1986 without 512, so a change to property 55 alone leaves the start date
            // untouched.
            if ((1474 & j) != 0 && zaltaRoMarketDataValue != null) {
                startDateValue = zaltaRoMarketDataValue.getFromDate();
            }
            // 1730 is 1986 without 256. Example: flags of 512 alone pass 1986 and 1730 but not
            // 1474, so only setEndDate runs.
            if ((1730 & j) != 0 && zaltaRoMarketDataValue != null) {
                endDateValue = zaltaRoMarketDataValue.getToDate();
            }
        }
        if ((1474 & j) != 0) {
            this.statusFilter.setStartDate(startDateValue);
        }
        if ((1730 & j) != 0) {
            this.statusFilter.setEndDate(endDateValue);
        }
        // Only invalidateAll sets 1024, so this resource string is written once per full refresh
        // and never comes from the data.
        if ((1024 & j) != 0) {
            this.containerFilter.setSelectedValue(getRoot().getResources().getString(R.string.invoice_type_title));
        }
        // Each included binding is run on every pass; bits 1, 4, 8, 16 and 32 appear in no mask,
        // so their only effect is this step.
        ViewDataBinding.executeBindingsOn(this.filterTop);
        ViewDataBinding.executeBindingsOn(this.statusFilter);
        ViewDataBinding.executeBindingsOn(this.dateRangeFilter);
        ViewDataBinding.executeBindingsOn(this.spinnerFilter);
        ViewDataBinding.executeBindingsOn(this.containerFilter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.filterTop.hasPendingBindings()) {
            return true;
        }
        if (this.statusFilter.hasPendingBindings()) {
            return true;
        }
        if (this.dateRangeFilter.hasPendingBindings()) {
            return true;
        }
        if (this.spinnerFilter.hasPendingBindings()) {
            return true;
        }
        if (this.containerFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024;
        }
        this.filterTop.invalidateAll();
        this.statusFilter.invalidateAll();
        this.dateRangeFilter.invalidateAll();
        this.spinnerFilter.invalidateAll();
        this.containerFilter.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        // Returning true marks this binding for a rebind; any unknown field id returns false.
        switch (localFieldId) {
            case 0:
                return onTopFilterChanged((FilterMonthYearLayoutBinding) variable, bindingComponent);
            case 1:
                return onDataChanged((LiveData) variable, bindingComponent);
            case 2:
                return onApprovalFilterChanged((FilterDateRangeLayoutBinding) variable, bindingComponent);
            case 3:
                return onDateFilterChanged((DateRangeFilterBinding) variable, bindingComponent);
            case 4:
                return onSpinnerFilterChanged((FilterStatusLayoutBinding) variable, bindingComponent);
            case 5:
                return onStatusFilterChanged((FilterSpinnerLayoutBinding) variable, bindingComponent);
            case 6:
                return onMarketDataChanged((MarketData) variable, bindingComponent);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.filterTop.setLifecycleOwner(lifecycleOwner);
        this.statusFilter.setLifecycleOwner(lifecycleOwner);
        this.dateRangeFilter.setLifecycleOwner(lifecycleOwner);
        this.spinnerFilter.setLifecycleOwner(lifecycleOwner);
        this.containerFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(MarketViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 128 is in every data mask, so the next pass re-reads the new model's filter.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * Every handler below except onMarketDataChanged sets its bit only when the third argument is
     * 0, a whole-object change, and returns false otherwise.
     */
    private boolean onDateFilterChanged(DateRangeFilterBinding dateRangeFilter, int bindingComponent) {
        if (bindingComponent == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onApprovalFilterChanged(FilterDateRangeLayoutBinding approvalFilter, int bindingComponent) {
        if (bindingComponent == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onSpinnerFilterChanged(FilterStatusLayoutBinding spinnerFilter, int bindingComponent) {
        if (bindingComponent == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onTopFilterChanged(FilterMonthYearLayoutBinding topFilter, int bindingComponent) {
        if (bindingComponent == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusFilterChanged(FilterSpinnerLayoutBinding statusFilter, int bindingComponent) {
        if (bindingComponent == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onDataChanged(LiveData<MarketData> data, int bindingComponent) {
        if (bindingComponent == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * A third argument of 0 sets 64, property 193 sets 256 and property 55 sets 512; any other id
     * returns false and sets nothing.
     */
    private boolean onMarketDataChanged(MarketData marketData, int bindingComponent) {
        if (bindingComponent == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (bindingComponent == 193) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (bindingComponent != 55) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
    }
}
