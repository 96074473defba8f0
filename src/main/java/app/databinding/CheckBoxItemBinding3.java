/*
 * Abstract binding for a selectable row made of a CheckBox with title and subtitle TextViews. It
 * is bound to a TorbeViaFlag item that a subclass assigns in setItem; the views are fixed at
 * construction while the item can be replaced.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.distribution.TorbeViaFlag;

public abstract class CheckBoxItemBinding3 extends ViewDataBinding {

  protected TorbeViaFlag item;
  public final CheckBox checkBox;
  public final TextView titleView;
  public final TextView subtitleView;

  protected CheckBoxItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(TorbeViaFlag item);
}
