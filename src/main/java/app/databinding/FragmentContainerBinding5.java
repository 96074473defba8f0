/*
 * Abstract binding for a filter panel made of three included layouts: a date-range filter, a
 * status filter and a month-year filter. All are driven by one SynoRioFilterViewModel set through
 * setItem, and each include is kept as its own binding, so its widgets are reached through
 * dateSection, statusSection or actionButtons.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.melsavan.SynoRioFilterViewModel;

public abstract class FragmentContainerBinding5 extends ViewDataBinding {

  protected SynoRioFilterViewModel item;
  public final FilterDateRangeLayoutBinding dateSection;
  public final FilterStatusLayoutBinding statusSection;
  public final FilterMonthYearLayoutBinding actionButtons;

  protected FragmentContainerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      FilterDateRangeLayoutBinding dateSection, FilterStatusLayoutBinding statusSection, FilterMonthYearLayoutBinding actionButtons,
      FragmentContainerView spareFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateSection = dateSection;
    this.statusSection = statusSection;
    this.actionButtons = actionButtons;
  }

  public abstract void setViewModel(SynoRioFilterViewModel item);
}
