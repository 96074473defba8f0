/*
 * Fills an order list row from an OrderListDto plus separate status and note strings. The setters
 * mark bits 0x1 (status), 0x2 (note) and 0x4 (order) and request a rebind; invalidateAll sets 0x8.
 * executeBindings reads the nested chemist, depot and invoice type only when the order bit or the
 * invalidate bit is set. A null order or a null nested object leaves the matching text null. The
 * status string is written, under the created_by_tv label, into createdByText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util2.DateUtils;
import com.dalveno.generic.dto.dms.InvoiceTypeListDto;
import com.dalveno.generic.dto.dms.OrderListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class DmsOrderListItemBinding extends AbstractOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final android.widget.TextView approvedView;
    @NonNull
    private final android.widget.TextView chemistText;
    @NonNull
    private final android.widget.TextView createdAtText;
    @NonNull
    private final android.widget.TextView createdByText;
    @NonNull
    private final android.widget.TextView depotText;
    @NonNull
    private final android.widget.TextView invoiceTypeText;
    @NonNull
    private final android.widget.TextView netPayableText;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public DmsOrderListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots. Indexes 0 and 6 go to the superclass, and the other seven are kept in fields
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedViews, viewsWithIds));
    }

    private DmsOrderListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
        );
        // Each view's binding tag is cleared once the view is held, as in every constructor here.
        this.layout.setTag(null);
        this.chemistText = (android.widget.TextView) bindings[1];
        this.chemistText.setTag(null);
        this.createdByText = (android.widget.TextView) bindings[2];
        this.createdByText.setTag(null);
        this.createdAtText = (android.widget.TextView) bindings[3];
        this.createdAtText.setTag(null);
        this.depotText = (android.widget.TextView) bindings[4];
        this.depotText.setTag(null);
        this.invoiceTypeText = (android.widget.TextView) bindings[5];
        this.invoiceTypeText.setTag(null);
        this.approvedView = (android.widget.TextView) bindings[7];
        this.approvedView.setTag(null);
        this.netPayableText = (android.widget.TextView) bindings[8];
        this.netPayableText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing observable is registered, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setNote(@Nullable java.lang.String Note) {
        this.note = Note;
        // Note uses bit 0x2 and status uses 0x1. The masks in executeBindings depend on these
        // exact values.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable java.lang.String Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable OrderListDto Order) {
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = this.status;
        java.lang.String note = this.note;
        OrderListDto order = this.order;
        java.lang.String orderChemistName = null;
        java.lang.String createdAtLabel = null;
        java.lang.String orderDepotName = null;
        java.lang.String orderInvoiceTypeName = null;
        java.lang.Boolean orderApproved = null;
        java.lang.Double orderNetPayable = null;

        // 0xc is the order bit 0x4 plus invalidate 0x8. Every extracted value starts as null, so a
        // missing order, chemist, depot or invoice type leaves its text null instead of throwing.
        if ((dirtyFlags & 0xcL) != 0) {
                OrderListDto.ChemistDto orderChemist = null;
                java.lang.String orderCreatedAt = null;
                OrderListDto.DepotDto orderDepot = null;
                InvoiceTypeListDto orderInvoiceType = null;
            if (order != null) {
                    orderChemist = order.getChemist();
                    orderCreatedAt = order.getCreatedAt();
                    orderNetPayable = order.getNetPayable();
                    orderApproved = order.getApproved();
                    orderDepot = order.getDepot();
                    orderInvoiceType = order.getInvoiceType();
            }
            if (orderChemist != null) {
                    orderChemistName = orderChemist.getName();
            }
                // This runs even when the order or its createdAt is null, so the date path then
                // starts from a null input.
                Calendar orderCreatedAtDate = DateUtils.parseDate(orderCreatedAt);
            if (orderDepot != null) {
                    orderDepotName = orderDepot.getName();
            }
            if (orderInvoiceType != null) {
                    orderInvoiceTypeName = orderInvoiceType.getName();
            }
                java.lang.String formattedCreatedAt = DateUtils.formatDate(orderCreatedAtDate);
                // The formatted date is passed as the format argument of the created_at_tv string.
                createdAtLabel = createdAtText.getResources().getString(R.string.created_at_tv, formattedCreatedAt);
        }
        // This uses the same 0xc mask as the computation branch, so every value written here was
        // computed in this pass.
        if ((dirtyFlags & 0xcL) != 0) {
                app.binding.adapters.BindingAdapters.setLocalizedText(this.chemistText, orderChemistName);
                app.binding.adapters.BindingAdapters.setLocalizedText(this.createdAtText, createdAtLabel);
                // The depot and invoice type labels are read from string resources through each
                // TextView's own Resources.
                app.binding.adapters.BindingAdapters.setLabelWithText(this.depotText, depotText.getResources().getString(R.string.common_depot_tv), orderDepotName);
                app.binding.adapters.BindingAdapters.setPrefixedObject(this.invoiceTypeText, invoiceTypeText.getResources().getString(R.string.invoice_type), orderInvoiceTypeName);
                app.binding.adapters.BindingAdapters.setApprovalStatus(this.approvedView, orderApproved);
                app.binding.adapters.BindingAdapters.setPlainNumber(this.netPayableText, orderNetPayable);
        }
        // 0x9 is the status bit 0x1 or invalidate 0x8. For example, flags of 0x1 after setStatus
        // run only this branch and leave the order views untouched.
        if ((dirtyFlags & 0x9L) != 0) {
                app.binding.adapters.BindingAdapters.setLabelWithText(this.createdByText, createdByText.getResources().getString(R.string.created_by_tv), status);
        }
        // 0xa is the note bit 0x2 or invalidate. The note goes straight to setText, not through an
        // adapter.
        if ((dirtyFlags & 0xaL) != 0) {
                this.labelText.setText(note);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. Every branch mask contains 0x8, so the pending setter
                // bits are not needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
