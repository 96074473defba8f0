/*
 * Base binding for the distributor sales return list's filter sheet: the approval status filter
 * (filter_approval_layout), the date range, the apply and cancel bar (filter_top_layout) and the
 * market picker's container; the sales return filter view model is the variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.salesreturn.SalesReturnFilterViewModel;

public abstract class FilterContainerBindingBase extends ViewDataBinding {

    public final DateRangeFilterBinding approvalFilter;

    public final FilterDateRangeLayoutBinding dateRangeFilter;

    public final FilterMonthYearLayoutBinding topFilter;

    public final FragmentContainerView marketFragmentContainer;

    protected SalesReturnFilterViewModel viewModel;

    protected FilterContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, DateRangeFilterBinding approvalFilter, FilterDateRangeLayoutBinding dateRangeFilter, FilterMonthYearLayoutBinding topFilter, FragmentContainerView marketFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalFilter = approvalFilter;
        this.dateRangeFilter = dateRangeFilter;
        this.topFilter = topFilter;
        this.marketFragmentContainer = marketFragmentContainer;
    }

    public abstract void setViewModel(@Nullable SalesReturnFilterViewModel viewModel);
}
