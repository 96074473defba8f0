/*
 * Binds invoice_and_due_summary_layout, the totals above the invoice and due report: net
 * payable, due and paid amounts and the date range they cover. Each setter sets its own dirty bit
 * and executeBindings rewrites only the views whose values changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

import java.util.Calendar;

public class InvoiceAndDueSummaryLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView netPayableView;
    private final TextView dueView;
    private final TextView paidView;
    private final TextView dateRangeView;
    private double netPayable;
    private double due;
    private double paid;
    private Calendar startDate;
    private Calendar endDate;
    /** 0x1 netPayable, 0x2 due, 0x4 paid, 0x8 startDate, 0x10 endDate, 0x20 full refresh */
    private long mDirtyFlags = -1L;

    public InvoiceAndDueSummaryLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InvoiceAndDueSummaryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.netPayableView = (TextView) bindings[1];
        this.netPayableView.setTag(null);
        this.dueView = (TextView) bindings[2];
        this.dueView.setTag(null);
        this.paidView = (TextView) bindings[3];
        this.paidView.setTag(null);
        this.dateRangeView = (TextView) bindings[4];
        this.dateRangeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setNetPayable(double netPayable) {
        this.netPayable = netPayable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setDue(double due) {
        this.due = due;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setPaid(double paid) {
        this.paid = paid;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double netPayable = this.netPayable;
        double due = this.due;
        double paid = this.paid;
        Calendar startDate = this.startDate;
        Calendar endDate = this.endDate;
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setLabelWithAmount(this.netPayableView, getRoot().getResources().getString(R.string.summary_value), netPayable);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setLabelWithAmount(this.dueView, getRoot().getResources().getString(R.string.summary_due), due);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setLabelWithAmount(this.paidView, getRoot().getResources().getString(R.string.summary_paid), paid);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setDateRange(this.dateRangeView, startDate, endDate);
        }
    }
}
