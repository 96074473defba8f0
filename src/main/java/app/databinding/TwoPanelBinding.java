/*
 * Abstract data-binding base that composes two included layouts, a top filter layout and a
 * month-year layout, and exposes their bindings as final fields; it declares no bound variables of
 * its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoPanelBinding extends ViewDataBinding {
  public final FilterTopLayoutBinding firstPanel;

  public final FilterMonthYearLayoutBinding secondPanel;

  protected TwoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterTopLayoutBinding firstPanel, FilterMonthYearLayoutBinding secondPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
  }
}
