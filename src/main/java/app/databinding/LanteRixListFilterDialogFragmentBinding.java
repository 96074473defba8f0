/*
 * Abstract binding of the expense claim list's filter sheet: the cancel/apply bar, the month
 * and year pickers, the route spinner and the status spinner, which the sheet fills and reads. The
 * state view model given to setViewModel is kept in viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.expense.ui.ExpenseListFilterStateViewModel;

public abstract class LanteRixListFilterDialogFragmentBinding extends ViewDataBinding {
    public final FilterMonthYearLayoutBinding layoutButtons;

    public final FilterTopLayoutBinding layoutMonthYear;

    public final FilterSpinnerLayoutBinding layoutRoute;

    public final FilterStatusLayoutBinding layoutStatus;

    protected ExpenseListFilterStateViewModel viewModel;

    protected LanteRixListFilterDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FilterMonthYearLayoutBinding layoutButtons,
            FilterTopLayoutBinding layoutMonthYear,
            FilterSpinnerLayoutBinding layoutRoute,
            FilterStatusLayoutBinding layoutStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutButtons = layoutButtons;
        this.layoutMonthYear = layoutMonthYear;
        this.layoutRoute = layoutRoute;
        this.layoutStatus = layoutStatus;
    }

    public abstract void setViewModel(ExpenseListFilterStateViewModel viewModel);
}
