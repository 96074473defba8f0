/*
 * Abstract binding of the delivery person's invoice list: the summary counts above the list,
 * which the screen writes, and the invoice list. The InvoiceListLiveViewModel given to setViewModel
 * is kept in viewModel; the concrete subclass (InvoiceForDpListFragmentBinding) observes it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.invoice.InvoiceListLiveViewModel;

public abstract class InvoiceForDpListBinding extends ViewDataBinding {
    public final SevenTextBinding layoutSummary;

    public final RecyclerView rvInvoiceList;

    protected InvoiceListLiveViewModel viewModel;

    protected InvoiceForDpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SevenTextBinding layoutSummary,
            RecyclerView rvInvoiceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSummary = layoutSummary;
        this.rvInvoiceList = rvInvoiceList;
    }

    public abstract void setViewModel(InvoiceListLiveViewModel viewModel);
}
