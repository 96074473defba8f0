/*
 * Binds the invoice and due report's filter sheet: the cancel/apply bar and the date range
 * included one above the other. setViewModel sets dirty bit 0x2; the view model's filter is watched
 * (bit 0x1), so picking a date, which sets it on the filter, shows it in the range at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

import app.invoicedue2.InvoiceDueFilterViewModel;
import app.model2.Availability;

import java.util.Calendar;

public class InvoiceAndDueReportByUserFilterDialogFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"filter_top_layout", "filter_date_range_layout"}, new int[]{2, 3}, new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout});
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    public final FilterMonthYearLayoutBinding layoutButtons;
    public final FilterDateRangeLayoutBinding layoutDateRange;
    private InvoiceDueFilterViewModel viewModel;
    /** 0x1 filter, 0x2 viewModel, 0x4 full refresh */
    private long mDirtyFlags = -1L;

    public InvoiceAndDueReportByUserFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InvoiceAndDueReportByUserFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.layoutButtons = (FilterMonthYearLayoutBinding) bindings[2];
        setContainedBinding(this.layoutButtons);
        this.layoutDateRange = (FilterDateRangeLayoutBinding) bindings[3];
        setContainedBinding(this.layoutDateRange);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        layoutButtons.invalidateAll();
        layoutDateRange.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutButtons.hasPendingBindings()) {
            return true;
        }
        if (layoutDateRange.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutButtons.setLifecycleOwner(lifecycleOwner);
        layoutDateRange.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(InvoiceDueFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        InvoiceDueFilterViewModel viewModel = this.viewModel;
        Availability filter = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                filter = viewModel.getFilter();
            }
            updateRegistration(0, filter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            Calendar startDate = null;
            Calendar endDate = null;
            if (filter != null) {
                startDate = filter.getStartDate();
                endDate = filter.getEndDate();
            }
            this.layoutDateRange.setStartDate(startDate);
            this.layoutDateRange.setEndDate(endDate);
        }
        executeBindingsOn(layoutButtons);
        executeBindingsOn(layoutDateRange);
    }
}
