/*
 * Abstract binding of the invoice list's filter sheet: the filter bar, the date range, the status
 * and market spinners and the market fragment's container. The InvoiceFilterViewModel given to
 * setViewModel is kept in mViewModel; the concrete subclass (InvoiceListFilterDialogFragmentBinding)
 * observes its filter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.invoice.InvoiceFilterViewModel;

public abstract class MarketFilterBindingBase extends ViewDataBinding {
    public final FilterDateRangeLayoutBinding dateRangeLayout;

    public final FilterStatusLayoutBinding statusLayout;

    public final FilterMonthYearLayoutBinding topLayout;

    public final FilterSpinnerLayoutBinding spinnerLayout;

    public final FragmentContainerView marketFragmentContainer;

    protected InvoiceFilterViewModel mViewModel;

    protected MarketFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      FilterDateRangeLayoutBinding dateRangeLayout, FilterStatusLayoutBinding statusLayout,
                                      FilterMonthYearLayoutBinding topLayout, FilterSpinnerLayoutBinding spinnerLayout,
                                      FragmentContainerView marketFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateRangeLayout = dateRangeLayout;
        this.statusLayout = statusLayout;
        this.topLayout = topLayout;
        this.spinnerLayout = spinnerLayout;
        this.marketFragmentContainer = marketFragmentContainer;
    }

    public abstract void setViewModel(InvoiceFilterViewModel viewModel);
}
