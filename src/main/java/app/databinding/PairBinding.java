package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * This binding holds two included layouts as nested bindings: a month and year filter first, and a
 * spinner filter second.
 */
public abstract class PairBinding extends ViewDataBinding {
  @NonNull
  public final FilterMonthYearLayoutBinding first;

  @NonNull
  public final FilterSpinnerLayoutBinding second;

  protected PairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterMonthYearLayoutBinding first, FilterSpinnerLayoutBinding second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
  }
}
