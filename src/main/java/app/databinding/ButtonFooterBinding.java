/*
 * Abstract binding base for a layout with two included sub-layouts, kept as nested bindings, plus
 * a plain button; a LeaveDurationViewModel is handed in through setItem for the concrete subclass
 * to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.leave3.LeaveDurationViewModel;

public abstract class ButtonFooterBinding extends ViewDataBinding {
  @NonNull
  public final TitleListLayoutBinding headerPanel;

  @NonNull
  public final ButtonPairBinding actionPanel;

  @NonNull
  public final Button actionButton;

  protected LeaveDurationViewModel viewModel;

  /**
   * The two nested bindings arrive as built objects and are only stored here, after the superclass
   * constructor has received the root view and local field count.
   */
  protected ButtonFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleListLayoutBinding headerPanel, ButtonPairBinding actionPanel, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerPanel = headerPanel;
    this.actionPanel = actionPanel;
    this.actionButton = actionButton;
  }

  public abstract void setItem(LeaveDurationViewModel viewModel);
}
