package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * This binding holds two included layouts as nested bindings: the cancel/apply bar (buttons) and
 * the stock type spinner filter (typeLayout).
 */
public abstract class PairBinding extends ViewDataBinding {
  @NonNull
  public final FilterMonthYearLayoutBinding buttons;

  @NonNull
  public final FilterSpinnerLayoutBinding typeLayout;

  protected PairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterMonthYearLayoutBinding buttons, FilterSpinnerLayoutBinding typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.typeLayout = typeLayout;
  }
}
