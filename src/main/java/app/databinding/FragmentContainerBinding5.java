/*
 * Abstract binding for a filter panel made of three included layouts: a date-range filter, a
 * status filter and a month-year filter. All are driven by one SynoRioFilterViewModel set through
 * setItem, and each include is kept as its own binding, so its widgets are reached through
 * topBinding, middleBinding or bottomBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.melsavan.SynoRioFilterViewModel;

public abstract class FragmentContainerBinding5 extends ViewDataBinding {

  protected SynoRioFilterViewModel item;
  public final FilterDateRangeLayoutBinding topBinding;
  public final FilterStatusLayoutBinding middleBinding;
  public final FilterMonthYearLayoutBinding bottomBinding;

  protected FragmentContainerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      FilterDateRangeLayoutBinding topBinding, FilterStatusLayoutBinding middleBinding, FilterMonthYearLayoutBinding bottomBinding,
      FragmentContainerView spareFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBinding = topBinding;
    this.middleBinding = middleBinding;
    this.bottomBinding = bottomBinding;
  }

  public abstract void setItem(SynoRioFilterViewModel item);
}
