/*
 * Base binding for the order list filter: the top bar with its buttons, the date range, approval,
 * order status, chemist and invoice type filters, and the container for the market picker.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.alphaorder.OrderFilterViewModel;

public abstract class AlphaOrderFilterBinding extends ViewDataBinding {

    public final DateRangeFilterBinding approvalContainer;

    public final FilterSpinnerLayoutBinding invoiceTypeContainer;

    public final FilterDateRangeLayoutBinding dateRangeContainer;

    public final FilterStatusLayoutBinding orderStatusContainer;

    public final FilterMonthYearLayoutBinding searchContainer;

    public final FilterSpinnerLayoutBinding chemistContainer;

    public final FragmentContainerView marketFragmentContainer;

    protected OrderFilterViewModel viewModel;

    protected AlphaOrderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, DateRangeFilterBinding approvalContainer, FilterSpinnerLayoutBinding invoiceTypeContainer, FilterDateRangeLayoutBinding dateRangeContainer, FilterStatusLayoutBinding orderStatusContainer, FilterMonthYearLayoutBinding searchContainer, FilterSpinnerLayoutBinding chemistContainer, FragmentContainerView marketFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalContainer = approvalContainer;
        this.invoiceTypeContainer = invoiceTypeContainer;
        this.dateRangeContainer = dateRangeContainer;
        this.orderStatusContainer = orderStatusContainer;
        this.searchContainer = searchContainer;
        this.chemistContainer = chemistContainer;
        this.marketFragmentContainer = marketFragmentContainer;
    }

    public abstract void setViewModel(@Nullable OrderFilterViewModel viewModel);
}
