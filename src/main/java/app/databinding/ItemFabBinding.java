/*
 * Describes the expense claim list's filter sheet: the cancel/apply bar, the month and year
 * pickers, the route spinner, the market picker's container and the status spinner. It is driven
 * by an ExpenseListFilterStateViewModel that a subclass receives through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.expense.ui.ExpenseListFilterStateViewModel;

public abstract class ItemFabBinding extends ViewDataBinding {
  /**
   * Unlike the invoice and doctor visit filter screens, the first slot here holds the month and
   * year pickers rather than a date range.
   */
  @NonNull
  public final FilterTopLayoutBinding layoutMonthYear;

  @NonNull
  public final FilterSpinnerLayoutBinding layoutRoute;

  @NonNull
  public final FilterMonthYearLayoutBinding layoutButtons;

  @NonNull
  public final FilterStatusLayoutBinding layoutStatus;

  /**
   * Null until an implementation of setModel stores it.
   */
  protected ExpenseListFilterStateViewModel model;

  protected ItemFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterTopLayoutBinding layoutMonthYear, FilterSpinnerLayoutBinding layoutRoute,
      FilterMonthYearLayoutBinding layoutButtons, FragmentContainerView overlayFragment,
      FilterStatusLayoutBinding layoutStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMonthYear = layoutMonthYear;
    this.layoutRoute = layoutRoute;
    this.layoutButtons = layoutButtons;
    this.layoutStatus = layoutStatus;
  }

  public abstract void setModel(@Nullable ExpenseListFilterStateViewModel model);
}
