/*
 * Groups four included filter bindings (approval, spinner, top and status) for an invoice filter
 * screen. It declares setModel, which a subclass implements to supply an InvoiceFilterViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.invoice2.InvoiceFilterViewModel;

public abstract class IncludeFooterBinding extends ViewDataBinding {
  @NonNull
  public final FilterDateRangeLayoutBinding headerInclude;

  @NonNull
  public final FilterStatusLayoutBinding bodyInclude;

  @NonNull
  public final FilterMonthYearLayoutBinding footerInclude;

  @NonNull
  public final FilterSpinnerLayoutBinding fabInclude;

  /**
   * The constructor leaves this unset, so it stays null until a subclass assigns it.
   */
  protected InvoiceFilterViewModel model;

  protected IncludeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterDateRangeLayoutBinding headerInclude, FilterStatusLayoutBinding bodyInclude,
      FilterMonthYearLayoutBinding footerInclude, FilterSpinnerLayoutBinding fabInclude,
      FragmentContainerView overlayFragment) {
    // All four includes are final, so each must be passed here and none can be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.bodyInclude = bodyInclude;
    this.footerInclude = footerInclude;
    this.fabInclude = fabInclude;
  }

  public abstract void setModel(@Nullable InvoiceFilterViewModel model);
}
