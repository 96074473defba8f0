/*
 * Abstract data-binding base that composes three included layouts, the month-year pickers
 * (filter_month_year_layout), the status spinner and the filter bar (filter_top_layout), as child
 * bindings in final fields; it binds no variables itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class PanelContainerBinding extends ViewDataBinding {
  public final FilterTopLayoutBinding monthYearLayout;

  public final FilterStatusLayoutBinding statusLayout;

  public final FilterMonthYearLayoutBinding topLayout;

  protected PanelContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterTopLayoutBinding filterBar, FilterStatusLayoutBinding tabBar,
      FilterMonthYearLayoutBinding panelContainer, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthYearLayout = filterBar;
    this.statusLayout = tabBar;
    this.topLayout = panelContainer;
  }
}
