/*
 * Abstract binding for a layout with one action button, bound to a StringFieldsViewModel that a
 * concrete subclass stores in item through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.creditlimit.StringFieldsViewModel;

public abstract class SingleButtonBinding extends ViewDataBinding {

  protected StringFieldsViewModel item;
  public final Button actionButton;

  protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setItem(StringFieldsViewModel item);
}
