/*
 * Abstract binding base for a panel whose nested button-pair header binding, action button, three
 * column layouts and count text are exposed as public final fields, while setItem hands an
 * OrderDetailViewModel to the subclass that binds it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.order2.OrderDetailViewModel;

public abstract class SummaryPanelBinding extends ViewDataBinding {
  @NonNull
  public final ButtonPairBinding header;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout centerColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView countText;

  protected OrderDetailViewModel viewModel;

  /**
   * Each argument is stored in the field of the same name; header is a nested binding for an
   * included layout rather than a view.
   */
  protected SummaryPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonPairBinding header, Button actionButton, LinearLayout leftColumn,
      LinearLayout centerColumn, LinearLayout rightColumn, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.actionButton = actionButton;
    this.leftColumn = leftColumn;
    this.centerColumn = centerColumn;
    this.rightColumn = rightColumn;
    this.countText = countText;
  }

  public abstract void setItem(OrderDetailViewModel viewModel);
}
