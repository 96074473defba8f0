/*
 * Abstract binding of the invoice and due report by user screen: a back row and the container the
 * screen fills with one row per user. The report view model and the shared filter view model are
 * stored by the concrete subclass (InvoiceAndDueSummaryBinding), which observes them and fills the
 * summary it includes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.invoicedue2.InvoiceDueFilterViewModel;
import app.invoicedue2.InvoiceDueReportViewModel;

public abstract class InvoiceAndDueBindingBase extends ViewDataBinding {
    public final LinearLayout backButton;

    public final LinearLayout listContainer;

    protected InvoiceDueReportViewModel summaryViewModel;

    protected InvoiceDueFilterViewModel dateRange;

    protected InvoiceAndDueBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout backButton, LinearLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.listContainer = listContainer;
    }

    public abstract void setViewModel(InvoiceDueReportViewModel viewModel);

    public abstract void setSharedViewModel(InvoiceDueFilterViewModel sharedViewModel);
}
