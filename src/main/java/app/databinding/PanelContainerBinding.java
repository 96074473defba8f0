/*
 * Abstract data-binding base that composes three included layouts, a top filter bar, a status tab
 * bar and a month-year panel, as child bindings in final fields; it binds no variables itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class PanelContainerBinding extends ViewDataBinding {
  public final FilterTopLayoutBinding filterBar;

  public final FilterStatusLayoutBinding tabBar;

  public final FilterMonthYearLayoutBinding panelContainer;

  protected PanelContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterTopLayoutBinding filterBar, FilterStatusLayoutBinding tabBar,
      FilterMonthYearLayoutBinding panelContainer, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBar = filterBar;
    this.tabBar = tabBar;
    this.panelContainer = panelContainer;
  }
}
