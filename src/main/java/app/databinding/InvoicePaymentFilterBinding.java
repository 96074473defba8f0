/*
 * Abstract binding of the filter sheet of the invoices to collect payment for: the filter bar
 * and the date range, which the sheet listens to. The InvoicePaymentViewModel given to setItem is
 * kept in item; the concrete subclass (InvoiceListForPaymentFilterDialogFragmentBinding) observes it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.invoice.InvoicePaymentViewModel;

public abstract class InvoicePaymentFilterBinding extends ViewDataBinding {
    public final FilterDateRangeLayoutBinding headerSlot;

    public final FilterMonthYearLayoutBinding footerSlot;

    protected InvoicePaymentViewModel item;

    protected InvoicePaymentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FilterDateRangeLayoutBinding headerSlot,
            FilterMonthYearLayoutBinding footerSlot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
    }

    public abstract void setItem(InvoicePaymentViewModel item);
}
