/*
 * Abstract binding of the month-year filter bar: two included spinner layouts, one for the month
 * and one for the year, which the concrete subclass (MonthYearFilterBinding) passes in after
 * mapping the inflated layout. Callers fill and read the spinners of both; there are no bound
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FilterTopLayoutBinding extends ViewDataBinding {
    public final FilterSpinnerLayoutBinding monthFilter;

    public final FilterSpinnerLayoutBinding yearFilter;

    protected FilterTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FilterSpinnerLayoutBinding monthFilter, FilterSpinnerLayoutBinding yearFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthFilter = monthFilter;
        this.yearFilter = yearFilter;
    }
}
