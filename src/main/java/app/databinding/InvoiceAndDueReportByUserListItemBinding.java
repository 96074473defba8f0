/*
 * Binds invoice_and_due_report_by_user_list_item: setDto sets dirty bit 0x1 and executeBindings
 * writes the row's net payable, due and paid amounts from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.InvoiceAndDueByUserDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class InvoiceAndDueReportByUserListItemBinding extends InvoiceAndDueByUserItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView netPayableView;
    private final TextView dueView;
    private final TextView paidView;
    /** 0x1 dto, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public InvoiceAndDueReportByUserListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InvoiceAndDueReportByUserListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.netPayableView = (TextView) bindings[2];
        this.netPayableView.setTag(null);
        this.dueView = (TextView) bindings[3];
        this.dueView.setTag(null);
        this.paidView = (TextView) bindings[4];
        this.paidView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    @Override
    public void setDto(InvoiceAndDueByUserDto dto) {
        this.dto = dto;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        InvoiceAndDueByUserDto dto = this.dto;
        if ((dirtyFlags & 0x3L) != 0) {
            Double netPayable = null;
            Double due = null;
            Double paid = null;
            if (dto != null) {
                netPayable = dto.getNetPayable();
                due = dto.getDue();
                paid = dto.getPaid();
            }
            BindingAdapters.setLabelWithAmount(this.netPayableView, getRoot().getResources().getString(R.string.summary_value), netPayable);
            BindingAdapters.setLabelWithAmount(this.dueView, getRoot().getResources().getString(R.string.summary_due), due);
            BindingAdapters.setLabelWithAmount(this.paidView, getRoot().getResources().getString(R.string.summary_paid), paid);
        }
    }
}
