/*
 * Abstract binding for a summary block in a LinearLayout with label, value, helper and error
 * TextViews. Its title, subtitle, count and amount variables change through abstract setters that
 * a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBindingBase2 extends ViewDataBinding {

  protected String title;
  protected String subtitle;
  protected Integer count;
  /**
   * A primitive double, so amount starts at 0.0 and can't be null, unlike the boxed Integer count,
   * which stays null until setCount is called.
   */
  protected double amount;
  protected String note;
  public final LinearLayout container;
  public final TextView labelView;
  public final TextView valueView;
  public final TextView helperView;
  public final TextView errorView;

  protected OrderSummaryBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView labelView, TextView valueView, TextView helperView, TextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelView = labelView;
    this.valueView = valueView;
    this.helperView = helperView;
    this.errorView = errorView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setAmount(double amount);

  public abstract void setCount(Integer count);
}
