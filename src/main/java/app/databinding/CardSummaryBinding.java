/*
 * Abstract data-binding base for a card with three text views, bound to one ItemList variable. A
 * concrete subclass maps the views into the constructor and implements setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model3.ItemList;

public abstract class CardSummaryBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can store and read the bound item; this class never
   * writes it, so it stays null until setItem runs.
   */
  protected ItemList mItem;

  public final CardView cardView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setItem(ItemList item);
}
