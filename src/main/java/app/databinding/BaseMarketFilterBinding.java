/*
 * Abstract base for a filter screen built from four nested filter bindings. Subclasses implement
 * the view-model and isLoading setters, and bind from the protected viewModel and isLoading
 * fields that those setters fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.attendance.ui.FilterViewModel;

public abstract class BaseMarketFilterBinding extends ViewDataBinding {

    public final FilterDateRangeLayoutBinding dateRangeLayout;
    public final FilterStatusLayoutBinding statusLayout;
    public final FilterMonthYearLayoutBinding topLayout;
    public final FilterSpinnerLayoutBinding userRoleLayout;
    protected FilterViewModel viewModel;
    protected boolean isLoading;

    protected BaseMarketFilterBinding(Object bindingComponent, View view, int fieldCount,
                                      FilterDateRangeLayoutBinding dateRangeLayout,
                                      FilterStatusLayoutBinding statusLayout,
                                      FilterMonthYearLayoutBinding topLayout,
                                      FragmentContainerView fragmentContainerView,
                                      FilterSpinnerLayoutBinding userRoleLayout) {
        super(bindingComponent, view, fieldCount);
        // Constructor parameters come in date range, status, top, container, user role order,
        // which differs from the field order, so a subclass must pass them by this position.
        this.dateRangeLayout = dateRangeLayout;
        this.statusLayout = statusLayout;
        this.topLayout = topLayout;
        this.userRoleLayout = userRoleLayout;
    }


    public abstract void setViewModel(FilterViewModel viewModel);

    public abstract void setIsLoading(boolean isLoading);
}
