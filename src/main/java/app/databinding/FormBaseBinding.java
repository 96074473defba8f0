/*
 * Abstract data binding base that holds an order view model, a label and a filter text, and
 * exposes six of the views passed to its constructor as public fields. Concrete subclasses
 * implement the three abstract setters for those variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.order.OrderDmsViewModel;

public abstract class FormBaseBinding extends ViewDataBinding {

  /**
   * These are protected so a subclass's setters and bind code can use them directly.
   */
  protected OrderDmsViewModel item;
  protected String label;
  protected String filterText;

  @NonNull public final ButtonPairBinding btnPrimary;
  @NonNull public final LinearLayout btnSecondary;
  @NonNull public final LinearLayout imageSection;
  @NonNull public final TextView typeText;
  @NonNull public final TextView phoneText;
  @NonNull public final TextView addressText;

  protected FormBaseBinding(
      @NonNull Object _bindingComponent,
      @NonNull View _root,
      int _localFieldCount,
      @NonNull ButtonPairBinding btnPrimary,
      @NonNull View dividerView,
      @NonNull LinearLayout btnSecondary,
      @NonNull LinearLayout imageSection,
      @NonNull TextView typeText,
      @NonNull TextView phoneText,
      @NonNull TextView nameText,
      @NonNull TextView dayCountText,
      @NonNull TextView statusText,
      @NonNull TextView descriptionText,
      @NonNull TextView dateText,
      @NonNull TextView countText,
      @NonNull TextView noteText,
      @NonNull TextView addressText,
      @NonNull TextView titleText) {
    // localFieldCount tells ViewDataBinding how many observed fields the subclass uses.
    super(
        /* bindingComponent = */ _bindingComponent,
        /* root = */ _root,
        /* localFieldCount = */ _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.imageSection = imageSection;
    this.typeText = typeText;
    this.phoneText = phoneText;
    this.addressText = addressText;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setFilterText(@Nullable String filterText);

  public abstract void setItem(@Nullable OrderDmsViewModel item);
}
