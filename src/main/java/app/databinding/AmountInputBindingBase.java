/*
 * Abstract binding for an amount entry row: an EditText with label, value, helper and error
 * TextViews, bound to a SaleRecord item and an enabled switch that a subclass sets through setItem
 * and setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.SaleRecord;

public abstract class AmountInputBindingBase extends ViewDataBinding {

  protected SaleRecord item;
  protected boolean enabled;
  public final EditText input;
  public final TextView labelView;
  public final TextView valueView;
  public final TextView helperView;
  public final TextView errorView;

  /**
   * The four TextView parameters share a type, so two swapped arguments still compile but wire the
   * wrong views to labelView, valueView, helperView or errorView.
   */
  protected AmountInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount, EditText input,
      TextView labelView, TextView valueView, TextView helperView, TextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.labelView = labelView;
    this.valueView = valueView;
    this.helperView = helperView;
    this.errorView = errorView;
  }

  public abstract void setEnabled(boolean enabled);

  public abstract void setItem(SaleRecord item);
}
