/*
 * Abstract binding for a summary block in a LinearLayout with total amount, order code, title and
 * order count TextViews. Its title, code, count and amount variables change through abstract setters
 * that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBindingBase2 extends ViewDataBinding {

  protected String title;
  protected String code;
  protected Integer count;
  /**
   * A primitive double, so amount starts at 0.0 and can't be null, unlike the boxed Integer count,
   * which stays null until setCount is called.
   */
  protected double amount;
  protected String from;
  public final LinearLayout container;
  public final TextView totalAmountText;
  public final TextView orderCodeText;
  public final TextView remarkText;
  public final TextView orderCountText;

  protected OrderSummaryBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView totalAmountText, TextView orderCodeText, TextView remarkText, TextView orderCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.totalAmountText = totalAmountText;
    this.orderCodeText = orderCodeText;
    this.remarkText = remarkText;
    this.orderCountText = orderCountText;
  }

  public abstract void setTitle(String title);

  public abstract void setCode(String code);

  public abstract void setAmount(double amount);

  public abstract void setCount(Integer count);
}
