/*
 * Binds invoice_list_for_payment_filter_dialog_fragment: the filter bar and the date range in a
 * scroll view. The InvoicePaymentViewModel given to setItem is observed: its filter gives the date
 * range shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import app.model2.Plan;
import ui.invoice.InvoicePaymentViewModel;

public class InvoiceListForPaymentFilterDialogFragmentBinding extends InvoicePaymentFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"filter_top_layout", "filter_date_range_layout"}, new int[]{2, 3}, new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout});
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    /** 0x1 filter, 0x2 item, 0x4 full refresh */
    private long mDirtyFlags = -1L;

    public InvoiceListForPaymentFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InvoiceListForPaymentFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FilterDateRangeLayoutBinding) bindings[3], (FilterMonthYearLayoutBinding) bindings[2]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.footerSlot);
        setContainedBinding(this.headerSlot);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        footerSlot.invalidateAll();
        headerSlot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerSlot.hasPendingBindings()) {
            return true;
        }
        if (headerSlot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerSlot.setLifecycleOwner(lifecycleOwner);
        headerSlot.setLifecycleOwner(lifecycleOwner);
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
            default:
                return false;
        }
    }

    @Override
    public void setItem(InvoicePaymentViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoicePaymentViewModel item = this.item;
        LiveData<Plan> filter = null;
        Plan filterValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                filter = item.getFilter();
            }
            updateLiveDataRegistration(0, filter);
            if (filter != null) {
                filterValue = filter.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.headerSlot.setStartDate(filterValue != null ? filterValue.getStartDate() : null);
            this.headerSlot.setEndDate(filterValue != null ? filterValue.getEndDate() : null);
        }
        executeBindingsOn(footerSlot);
        executeBindingsOn(headerSlot);
    }
}
