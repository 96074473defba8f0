/*
 * Abstract binding over one LinearLayout container that takes two separate view models. A
 * FilterActionViewModel arrives through setFirstItem and a ClaimListViewModel through
 * setSecondItem, each with its own field and setter, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.mileage.ClaimListViewModel;
import app.mileage.FilterActionViewModel;

public abstract class SyveZaBindingBase extends ViewDataBinding {

  protected ClaimListViewModel secondItem;
  protected FilterActionViewModel firstItem;
  public final LinearLayout container;

  protected SyveZaBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setFirstItem(FilterActionViewModel firstItem);

  public abstract void setSecondItem(ClaimListViewModel secondItem);
}
