/*
 * Base binding for the attendance summary filter sheet: the apply and cancel bar (filterTop,
 * filter_top_layout), the date range (filterDateRange, filter_date_range_layout) and the market
 * picker's container; the attendance summary view model is the variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.attendance.ui.AttendanceSummaryByMarketViewModel;

public abstract class FilterScreenBinding extends ViewDataBinding {

    public final FilterDateRangeLayoutBinding filterDateRange;

    public final FilterMonthYearLayoutBinding filterTop;

    public final FragmentContainerView marketFragmentContainer;

    protected AttendanceSummaryByMarketViewModel viewModel;

    protected FilterScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, FilterDateRangeLayoutBinding filterDateRange, FilterMonthYearLayoutBinding filterTop, FragmentContainerView marketFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterDateRange = filterDateRange;
        this.filterTop = filterTop;
        this.marketFragmentContainer = marketFragmentContainer;
    }

    public abstract void setViewModel(@Nullable AttendanceSummaryByMarketViewModel viewModel);
}
