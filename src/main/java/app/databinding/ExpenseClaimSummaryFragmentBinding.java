/*
 * Abstract binding of the expense claim summary screen: the data container the screen fills with
 * the daily rows, their total and the monthly allowances. The concrete subclass
 * (MonthYearSummaryBinding) observes the MonthlyTaDaSummaryViewModel given to setViewModel for its
 * summary (the no-data notice shows while there is none) and the filter of the flags view model
 * given to setFilterModel for the month shown above the data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.expense.ui.ExpenseSummaryFlagsViewModel;
import app.expense.ui.MonthlyTaDaSummaryViewModel;

public abstract class ExpenseClaimSummaryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected MonthlyTaDaSummaryViewModel summaryViewModel;

    @Bindable
    protected ExpenseSummaryFlagsViewModel filterModel;

    protected ExpenseClaimSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable MonthlyTaDaSummaryViewModel viewModel);

    public abstract void setFilterModel(@Nullable ExpenseSummaryFlagsViewModel filterModel);
}
