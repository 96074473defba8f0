/*
 * Declares the view references and model slot for an item layout with a check icon and title,
 * subtitle, value and amount text views. A concrete binding supplies these views through the
 * constructor and implements setViewModel to bind a UserAccount into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.distribution.UserAccount;

public abstract class AbstractItemBinding extends ViewDataBinding {

  public final ImageView checkIcon;

  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView valueView;
  public final TextView amountView;

  /**
   * Protected so that an implementation of setViewModel can keep the bound UserAccount here.
   */
  protected UserAccount viewModel;

  protected AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon,
      TextView titleView,
      TextView subtitleView,
      TextView valueView,
      TextView amountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.amountView = amountView;
  }

  public abstract void setViewModel(UserAccount viewModel);

}
