/*
 * Describes an expense list filter screen made of a navigation toolbar include, a spinner filter,
 * a top filter and a status filter include. It is driven by an ExpenseListFilterStateViewModel
 * that a subclass receives through setModel.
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
   * Unlike the invoice and doctor visit filter screens, the header slot here holds a
   * FilterTopLayoutBinding rather than an ApprovalFilterBinding.
   */
  @NonNull
  public final FilterTopLayoutBinding headerInclude;

  @NonNull
  public final FilterSpinnerLayoutBinding toolbarInclude;

  @NonNull
  public final FilterMonthYearLayoutBinding footerInclude;

  @NonNull
  public final FilterStatusLayoutBinding fabInclude;

  /**
   * Null until an implementation of setModel stores it.
   */
  protected ExpenseListFilterStateViewModel model;

  protected ItemFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterTopLayoutBinding headerInclude, FilterSpinnerLayoutBinding toolbarInclude,
      FilterMonthYearLayoutBinding footerInclude, FragmentContainerView overlayFragment,
      FilterStatusLayoutBinding fabInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.toolbarInclude = toolbarInclude;
    this.footerInclude = footerInclude;
    this.fabInclude = fabInclude;
  }

  public abstract void setModel(@Nullable ExpenseListFilterStateViewModel model);
}
