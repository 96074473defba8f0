/*
 * Renders one invoice list row from an AlphaInvoiceListDto plus separate createdBy and note
 * strings. The three setters set bits 0x1 (createdBy), 0x2 (note) and 0x4 (invoice), and 0x8 marks
 * a full refresh. Each group of views in executeBindings is rebuilt only when its own input bit or
 * the refresh bit is set. The invoice block builds display strings from nested DTOs, checking for
 * null at each level, and sets a delivered badge from the status.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import enums.InvoiceStatus;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import com.dalveno.generic.dto.alphaOrder.AlphaInvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class AlphaInvoiceListItemBinding extends InvoiceListItemBinding3  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final TextView createdByText;
    private final TextView createdByLabel;
    private final TextView createdAtText;
    private final TextView depotText;
    private final TextView invoiceTypeText;
    private final TextView subtitleText;
    private final TextView amountText;
    private long dirtyFlags = -1L;

    public AlphaInvoiceListItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are 9 slots: slot 0, the root layout, and slot 8, the delivered badge, go to the
        // superclass, while slots 1 to 7 are the text views kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private AlphaInvoiceListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[8]
        );
        this.itemLayout.setTag(null);
        this.createdByText = (TextView) bindings[1];
        this.createdByText.setTag(null);
        this.createdByLabel = (TextView) bindings[2];
        this.createdByLabel.setTag(null);
        this.createdAtText = (TextView) bindings[3];
        this.createdAtText.setTag(null);
        this.depotText = (TextView) bindings[4];
        this.depotText.setTag(null);
        this.invoiceTypeText = (TextView) bindings[5];
        this.invoiceTypeText.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.amountText = (TextView) bindings[7];
        this.amountText.setTag(null);
        this.tvDue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStatus(String invoiceNote) {
        this.invoiceNote = invoiceNote;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setNameAndCode(String createdBy) {
        this.createdBy = createdBy;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void setInvoice(AlphaInvoiceListDto invoice) {
        this.invoice = invoice;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock first, so a setter that runs during the
        // pass sets a new bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String createdBy = this.createdBy;
        // This stays 0.0 when the invoice is null, so the amount text is then formatted from zero.
        double invoiceNetPayable = 0.0;
        String invoiceNote = this.invoiceNote;
        AlphaInvoiceListDto invoice = this.invoice;
        String invoiceAmountText = null;
        String invoiceDepotName = null;
        String invoiceCreatedAtText = null;
        boolean invoiceDelivered = false;
        String invoiceChemistName = null;
        String invoiceTypeName = null;

        // 0xc means an invoice change or a full refresh; createdBy and note changes skip all the
        // nested DTO reads.
        if ((dirtyFlags & 0xcL) != 0) {
            AlphaInvoiceListDto.ChemistDto invoiceChemist = null;
            String invoiceCreatedAt = null;
            String invoiceStatus = null;
            AlphaInvoiceListDto.DepotDto invoiceDepot = null;
            AlphaInvoiceListDto.InvoiceTypeDto invoiceInvoiceType = null;
            if (invoice != null) {
                // read invoice.getChemist()
                invoiceChemist = invoice.getChemist();
                // read invoice.getCreatedAt()
                invoiceCreatedAt = invoice.getCreatedAt();
                // read invoice.getStatus()
                invoiceStatus = invoice.getStatus();
                // read invoice.getNetPayable()
                invoiceNetPayable = invoice.getNetPayable();
                // read invoice.getDepot()
                invoiceDepot = invoice.getDepot();
                // read invoice.getInvoiceType()
                invoiceInvoiceType = invoice.getInvoiceType();
            }
            // Each nested DTO can be null on its own. A missing chemist, depot or invoice type
            // leaves its name null, and that null is passed on to the adapters.
            if (invoiceChemist != null) {
                // read invoice.getChemist().getName()
                invoiceChemistName = invoiceChemist.getName();
            }
            // The created-at string is parsed into a Calendar here and formatted back into text at
            // the end of this block.
            Calendar invoiceCreatedAtCalendar = DateUtils.parseDateTime(invoiceCreatedAt);
            // the badge is shown only for delivered invoices
            invoiceDelivered = CollectionUtils.isEqual(invoiceStatus, InvoiceStatus.DELIVERED.getName());
            // The currency text comes from the common_taka_tv string in the amount view's
            // resources, not from the DTO.
            invoiceAmountText = DialogUtils.formatAmount(getRoot().getContext(), this.amountText.getResources().getString(R.string.common_taka_tv), invoiceNetPayable);
            if (invoiceDepot != null) {
                // read invoice.getDepot().getName()
                invoiceDepotName = invoiceDepot.getName();
            }
            if (invoiceInvoiceType != null) {
                // read invoice.getInvoiceType().getName()
                invoiceTypeName = invoiceInvoiceType.getName();
            }
            // The formatted date-time fills the argument of the created_at_tv format string, so
            // the resource supplies the surrounding wording.
            String invoiceCreatedAtTime = DateUtils.formatDateTime(invoiceCreatedAtCalendar);
            invoiceCreatedAtText = this.createdAtText.getResources().getString(R.string.created_at_tv, invoiceCreatedAtTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // createdByText shows the chemist name taken from the invoice, while createdByLabel
            // below shows the separate createdBy string.
            BindingAdapters.setLocalizedText(this.createdByText, invoiceChemistName);
            BindingAdapters.setLocalizedText(this.createdAtText, invoiceCreatedAtText);
            BindingAdapters.setLabelWithText(this.depotText, this.depotText.getResources().getString(R.string.common_depot_tv), invoiceDepotName);
            BindingAdapters.setPrefixedObject(this.invoiceTypeText, this.invoiceTypeText.getResources().getString(R.string.invoice_type), invoiceTypeName);
            this.amountText.setText(invoiceAmountText);
            BindingAdapters.setVisibleIfTrue(this.tvDue, invoiceDelivered);
        }
        // 0x9 means a createdBy change or a full refresh, so setCreatedBy updates only this label.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setLabelWithText(this.createdByLabel, this.createdByLabel.getResources().getString(R.string.created_by_tv), createdBy);
        }
        // 0xa means a note change or a full refresh. The note goes to setText directly, with no
        // adapter, so a null note is passed as is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.subtitleText.setText(invoiceNote);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in all three masks, 0xc, 0x9 and 0xa, so a full refresh rebuilds every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }


}
