/*
 * Abstract binding that groups three included filter bindings, topFilter (a
 * FilterDateRangeLayoutBinding), statusFilter and dateRangeFilter (a
 * FilterMonthYearLayoutBinding), with a PaymentFilterViewModel variable set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import payment.ui.PaymentFilterViewModel;

abstract public class FilterGroupBinding extends ViewDataBinding {
    // views
    public final FilterDateRangeLayoutBinding topFilter;
    public final FilterStatusLayoutBinding statusFilter;
    public final FilterMonthYearLayoutBinding dateRangeFilter;
    // variables
    protected PaymentFilterViewModel mViewModel;

    protected FilterGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FilterDateRangeLayoutBinding topFilter
            , FilterStatusLayoutBinding statusFilter
            , FilterMonthYearLayoutBinding dateRangeFilter
    ) {
        // The included bindings are kept as public fields so callers can reach their views and
        // setters through this one.
        super(_bindingComponent, _root, _localFieldCount);
        this.topFilter = topFilter;
        this.statusFilter = statusFilter;
        this.dateRangeFilter = dateRangeFilter;
    }

    public abstract void setViewModel(payment.ui.PaymentFilterViewModel ViewModel);

}
