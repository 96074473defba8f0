/*
 * Of the views passed to the constructor, only the LinearLayout container is kept as a field for
 * callers, and the binding declares no model field or setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, LinearLayout container, TextView titleText, TextView subtitleText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
