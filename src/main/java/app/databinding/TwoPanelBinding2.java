/*
 * Abstract binding with no variables that only groups two included filter layouts, a month-year
 * filter and a spinner filter. They are exposed as firstBinding and secondBinding for callers to
 * drive directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoPanelBinding2 extends ViewDataBinding {

  public final FilterMonthYearLayoutBinding firstBinding;
  public final FilterSpinnerLayoutBinding secondBinding;

  protected TwoPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FilterMonthYearLayoutBinding firstBinding, FilterSpinnerLayoutBinding secondBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstBinding = firstBinding;
    this.secondBinding = secondBinding;
  }
}
