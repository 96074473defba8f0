/*
 * Abstract binding whose only variable is a nullable Integer count, stored and applied by a
 * concrete subclass through setCount.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryCountLayoutBinding2 extends ViewDataBinding {

  protected Integer count;

  protected SummaryCountLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCount(Integer count);
}
