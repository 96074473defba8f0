/*
 * Abstract binding base for a card row that keeps the card, an icon, a container and two text
 * views as public final fields, while setItem passes a DateInfoModel to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.DateInfoModel;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected DateInfoModel viewModel;

  /**
   * Each view argument is stored as given; _localFieldCount goes to ViewDataBinding and tells it
   * how many observable local fields the subclass watches.
   */
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, ImageView icon, LinearLayout container, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(DateInfoModel viewModel);
}
