/*
 * Abstract binding for a check-box row with title and subtitle, bound to a CustomerProfile plus a
 * checked state, a required flag and optional minimum and maximum bounds. The bounds are boxed
 * Doubles, so either may be null, while checked and required are primitives that default to false.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.distribution.CustomerProfile;

public abstract class ToggleBinding2 extends ViewDataBinding {

  protected CustomerProfile item;
  protected boolean checked;
  protected Double minValue;
  protected Double maxValue;
  protected boolean required;
  public final CheckBox checkBox;
  public final TextView titleView;
  public final TextView subtitleView;

  protected ToggleBinding2(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setChecked(boolean checked);

  public abstract void setMinValue(Double minValue);

  public abstract void setRequired(boolean required);

  public abstract void setMaxValue(Double maxValue);

  public abstract void setItem(CustomerProfile item);
}
