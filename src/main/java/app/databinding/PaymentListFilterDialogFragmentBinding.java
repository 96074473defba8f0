package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model2.DateRangeFilter2;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;
import payment.ui.PaymentFilterViewModel;

import java.util.Calendar;

/**
 * Binds the payment list filter dialog: the cancel/apply bar, the status spinner and the date range,
 * whose two dates come from the filter that the view model holds. The filter LiveData is observed in
 * local field 0 and the filter itself in field 1, so a date picked in the dialog shows at once.
 * Dirty bits: 0x1 view model, 0x2 filter LiveData, 0x4 filter dates, 0x8 full rebind.
 */
public class PaymentListFilterDialogFragmentBinding extends FilterGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"filter_top_layout", "filter_status_layout", "filter_date_range_layout"}, new int[] {1, 2, 3},
                new int[] {R.layout.filter_top_layout, R.layout.filter_status_layout, R.layout.filter_date_range_layout});
        sViewsWithIds = null;
    }

    private final LinearLayout layoutRoot;

    private long dirtyFlags = -1L;

    public PaymentListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (FilterDateRangeLayoutBinding) bindings[3]
                , (FilterStatusLayoutBinding) bindings[2]
                , (FilterMonthYearLayoutBinding) bindings[1]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setContainedBinding(this.dateRangeFilter);
        setContainedBinding(this.statusFilter);
        setContainedBinding(this.topFilter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        dateRangeFilter.invalidateAll();
        statusFilter.invalidateAll();
        topFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dateRangeFilter.hasPendingBindings()) {
            return true;
        }
        if (statusFilter.hasPendingBindings()) {
            return true;
        }
        if (topFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dateRangeFilter.setLifecycleOwner(lifecycleOwner);
        statusFilter.setLifecycleOwner(lifecycleOwner);
        topFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 1:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentFilterViewModel viewModel = this.mViewModel;
        LiveData<DateRangeFilter2> filterData = null;
        DateRangeFilter2 filter = null;
        Calendar fromDate = null;
        Calendar toDate = null;
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                filterData = viewModel.getFilterData();
            }
            updateLiveDataRegistration(0, filterData);
            if (filterData != null) {
                filter = filterData.getValue();
            }
            updateRegistration(1, filter);
            if (filter != null) {
                fromDate = filter.getFromDate();
                toDate = filter.getToDate();
            }
            topFilter.setStartDate(fromDate);
            topFilter.setEndDate(toDate);
        }
        executeBindingsOn(dateRangeFilter);
        executeBindingsOn(statusFilter);
        executeBindingsOn(topFilter);
    }

    @Override
    public void setViewModel(PaymentFilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
