/*
 * Base binding for the distributor payment list's filter sheet: the approval status filter
 * (filter_approval_layout), the date range, the payment type spinner, the apply and cancel bar
 * (filter_top_layout) and the market picker's container; the payment filter view model is the
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.payment2.PaymentFilterViewModel;

public abstract class DmsPaymentFilterDialogBinding extends ViewDataBinding {

    public final DateRangeFilterBinding filterApprovalLayout;

    public final FilterDateRangeLayoutBinding dateRangeLayout;

    public final SpinnerBinding paymentTypeSpinner;

    public final FilterMonthYearLayoutBinding filterTopLayout;

    public final FragmentContainerView marketFragmentContainer;

    protected PaymentFilterViewModel filterViewModel;

    protected DmsPaymentFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, DateRangeFilterBinding filterApprovalLayout, FilterDateRangeLayoutBinding dateRangeLayout, SpinnerBinding paymentTypeSpinner, FilterMonthYearLayoutBinding filterTopLayout, FragmentContainerView marketFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterApprovalLayout = filterApprovalLayout;
        this.dateRangeLayout = dateRangeLayout;
        this.paymentTypeSpinner = paymentTypeSpinner;
        this.filterTopLayout = filterTopLayout;
        this.marketFragmentContainer = marketFragmentContainer;
    }

    public abstract void setFilterViewModel(@Nullable PaymentFilterViewModel filterViewModel);
}
