/*
 * Binding of the visit list filter: the cancel/apply bar, the status spinner and the date range,
 * bound to the filter's VisitFilterViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.visits.VisitFilterViewModel;

public abstract class FilterBaseBinding extends ViewDataBinding {
    @NonNull
    public final FilterDateRangeLayoutBinding filterDateRangeLayout;

    @NonNull
    public final FilterStatusLayoutBinding filterStatusLayout;

    @NonNull
    public final FilterMonthYearLayoutBinding filterTopLayout;

    @Bindable
    protected VisitFilterViewModel mFilterViewModel;

    protected FilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FilterDateRangeLayoutBinding filterDateRangeLayout,
            FilterStatusLayoutBinding filterStatusLayout,
            FilterMonthYearLayoutBinding filterTopLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterDateRangeLayout = filterDateRangeLayout;
        this.filterStatusLayout = filterStatusLayout;
        this.filterTopLayout = filterTopLayout;
    }

    public abstract void setFilterViewModel(@Nullable VisitFilterViewModel filterViewModel);
}
