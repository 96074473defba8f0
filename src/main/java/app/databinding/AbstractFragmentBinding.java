/*
 * Base binding for a filter layout built from three included layouts: a date-range filter, a
 * status filter and a month-year filter. It is bound to an OrderFilterViewModel2 through
 * setViewModel, and the included bindings are public finals so callers can reach their views
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.order2.OrderFilterViewModel2;

public abstract class AbstractFragmentBinding extends ViewDataBinding {

  public final FilterDateRangeLayoutBinding headerInclude;
  public final FilterStatusLayoutBinding bodyInclude;
  public final FilterMonthYearLayoutBinding footerInclude;

  protected OrderFilterViewModel2 viewModel;

  protected AbstractFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterDateRangeLayoutBinding headerInclude,
      FilterStatusLayoutBinding bodyInclude,
      FilterMonthYearLayoutBinding footerInclude,
      FragmentContainerView productAutoComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.bodyInclude = bodyInclude;
    this.footerInclude = footerInclude;
  }

  public abstract void setViewModel(OrderFilterViewModel2 viewModel);

}
