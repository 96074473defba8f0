/*
 * Abstract data-binding base for a card layout with an avatar image and nine text views, bound to
 * a selection flag and a ListingRecord. The concrete subclass passes every view in through the
 * constructor, in parameter order, and implements both setters; this class only keeps the
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.distribution.ListingRecord;

public abstract class FooterBinding extends ViewDataBinding {
  /**
   * This class never assigns the two bound variables, so they keep the Java defaults (false and
   * null) until a subclass setter stores a value.
   */
  protected boolean selected;

  protected ListingRecord filter;

  public final CardView cardView;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final TextView codeText;

  public final TextView phoneText;

  public final TextView addressText;

  public final TextView emailText;

  public final TextView statusText;

  public final TextView countText;

  public final TextView dateText;

  public final TextView amountText;

  /**
   * Every argument is positional, so swapping two TextViews in a subclass call still compiles but
   * wires the wrong view into the field.
   */
  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView avatarImage, TextView nameText, TextView codeText,
      TextView phoneText, TextView addressText, TextView emailText, TextView statusText,
      TextView countText, TextView dateText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.codeText = codeText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.emailText = emailText;
    this.statusText = statusText;
    this.countText = countText;
    this.dateText = dateText;
    this.amountText = amountText;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setFilter(ListingRecord filter);
}
