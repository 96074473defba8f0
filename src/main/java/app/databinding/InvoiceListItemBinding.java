/*
 * Fills one invoice list row from an invoice DTO plus separate created-by and remarks strings.
 * Each setter stores its value, ORs a bit into mDirtyFlags (0x1 created-by, 0x2 remarks, 0x4
 * invoice) and requests a rebind. invalidateAll sets 0x8, which all three masks contain.
 * executeBindings snapshots and clears the flags and derives every invoice-based text in one
 * block. It then updates only the view groups whose mask matches: 0xc for invoice fields, 0x9 for
 * created-by, 0xa for remarks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.generic.dto.dms.InvoiceTypeListDto;
import enums.InvoiceStatus;
import app.util2.DialogUtils;
import app.util2.FormatUtils;
import app.util2.DateUtils;

public class InvoiceListItemBinding extends InvoiceListItemBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final android.widget.TextView createdByView;
    @androidx.annotation.NonNull
    private final android.widget.TextView createdAtView;
    @androidx.annotation.NonNull
    private final android.widget.TextView depotView;
    @androidx.annotation.NonNull
    private final android.widget.TextView invoiceTypeView;
    @androidx.annotation.NonNull
    private final android.widget.TextView remarksView;
    @androidx.annotation.NonNull
    private final android.widget.TextView amountView;
    @androidx.annotation.NonNull
    private final android.widget.TextView chemistNameView;

    public InvoiceListItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects 9 views. Slots 0 and 8 go to the base class as the container and
        // the due text, and the other seven are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InvoiceListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed slots, which matches onFieldChange returning false for every
        // call.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        this.amountView = (android.widget.TextView) bindings[7];
        this.amountView.setTag(null);
        this.createdAtView = (android.widget.TextView) bindings[3];
        this.createdAtView.setTag(null);
        this.createdByView = (android.widget.TextView) bindings[2];
        this.createdByView.setTag(null);
        this.depotView = (android.widget.TextView) bindings[4];
        this.depotView.setTag(null);
        this.invoiceTypeView = (android.widget.TextView) bindings[5];
        this.invoiceTypeView.setTag(null);
        this.chemistNameView = (android.widget.TextView) bindings[1];
        this.chemistNameView.setTag(null);
        this.container.setTag(null);
        this.remarksView = (android.widget.TextView) bindings[6];
        this.remarksView.setTag(null);
        this.dueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRemarks(@androidx.annotation.Nullable java.lang.String Remarks) {
        this.remarks = Remarks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setCreatedBy(@androidx.annotation.Nullable java.lang.String CreatedBy) {
        this.createdBy = CreatedBy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setInvoice(@androidx.annotation.Nullable com.dalveno.generic.dto.dms.InvoiceListDto Invoice) {
        this.invoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String createdBy = this.createdBy;
        java.lang.String remarks = this.remarks;
        com.dalveno.generic.dto.dms.InvoiceListDto.ChemistDto invoiceChemist = null;
        java.lang.Double invoiceNetPayable = null;
        java.lang.String amountText = null;
        java.lang.String invoiceChemistName = null;
        java.util.Calendar createdAtDate = null;
        java.lang.String invoiceStatus = null;
        com.dalveno.generic.dto.dms.InvoiceListDto invoice = this.invoice;
        com.dalveno.generic.dto.dms.InvoiceTypeListDto invoiceInvoiceType = null;
        java.lang.String invoiceTypeName = null;
        java.lang.String invoiceCreatedAt = null;
        boolean invoiceDelivered = false;
        com.dalveno.generic.dto.dms.InvoiceListDto.DepotDto invoiceDepot = null;
        java.lang.String depotName = null;
        java.lang.String createdAtText = null;

        if ((dirtyFlags & 0xcL) != 0) {
            // With a null invoice every derived value stays null or false, and these are still
            // written to the views below.
            if (invoice != null) {
                invoiceChemist = invoice.getChemist();
                invoiceCreatedAt = invoice.getCreatedAt();
                invoiceStatus = invoice.getStatus();
                invoiceNetPayable = invoice.getNetPayable();
                invoiceDepot = invoice.getDepot();
                invoiceInvoiceType = invoice.getInvoiceType();
            }

            // Chemist, depot and invoice type are nested objects, and each name falls back to null
            // when its object is missing.
            invoiceChemistName = invoiceChemist != null ? invoiceChemist.getName() : null;

            // The raw createdAt string is parsed to a Calendar, then formatted again by
            // DateUtils.format before being placed into the created_at_tv string.
            createdAtDate = DateUtils.parseDate(invoiceCreatedAt);

            // Example: a status equal to InvoiceStatus.DELIVERED's name gives true here, and that
            // value goes to setVisibleIfTrue for dueText.
            invoiceDelivered = FormatUtils.isEqual(invoiceStatus, InvoiceStatus.DELIVERED.getName());

            // safeUnbox turns a null net payable into 0.0, so a missing amount is formatted as
            // zero.
            double invoiceNetPayableValue = androidx.databinding.ViewDataBinding.safeUnbox(invoiceNetPayable);

            depotName = invoiceDepot != null ? invoiceDepot.getName() : null;

            invoiceTypeName = invoiceInvoiceType != null ? invoiceInvoiceType.getName() : null;

            java.lang.String createdAtFormatted = DateUtils.format(createdAtDate);

            // The amount text combines the common_taka_tv label from resources with the unboxed
            // value. The formatting itself is left to DialogUtils.formatAmount.
            amountText = DialogUtils.formatAmount(getRoot().getContext(), amountView.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv), invoiceNetPayableValue);

            createdAtText = createdAtView.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.created_at_tv, createdAtFormatted);
        }

        // This uses the same mask as the derivation block, so each invoice-derived view is written
        // only after all its values were computed above.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setLocalizedText(this.chemistNameView, invoiceChemistName);
            BindingAdapters.setLocalizedText(this.createdAtView, createdAtText);
            BindingAdapters.setLabelWithText(this.depotView, depotView.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_depot_tv), depotName);
            BindingAdapters.setLabelWithText(this.invoiceTypeView, invoiceTypeView.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.invoice_type), invoiceTypeName);
            // The amount is set directly with setText, while the neighbouring fields go through
            // BindingAdapters.
            this.amountView.setText(amountText);
            BindingAdapters.setVisibleIfTrue(this.dueText, invoiceDelivered);
        }
        // Created-by depends only on bit 0x1 and invalidation, so changing the invoice does not
        // rewrite it.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setLabelWithText(this.createdByView, createdByView.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.created_by_tv), createdBy);
        }
        // Remarks change only on bit 0x2 or 0x8, and a null string is passed to setText unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            this.remarksView.setText(remarks);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
