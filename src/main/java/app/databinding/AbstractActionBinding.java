/*
 * Base binding for a layout bound to a MileageViewModel. It exposes an action button plus header,
 * body and footer sub-bindings, and declares setViewModel to fill the protected model field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.mileage.MileageViewModel;

public abstract class AbstractActionBinding extends ViewDataBinding {

  public final Button actionButton;
  public final DateCardBase header;
  public final ImageAddBinding body;
  public final PickerBinding footer;

  protected MileageViewModel viewModel;

  protected AbstractActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton,
      DateCardBase header, FrameLayout container, ImageAddBinding body, PickerBinding footer) {
    // The base class receives the local field count for observable registrations; the four
    // references below are stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.header = header;
    this.body = body;
    this.footer = footer;
  }

  public abstract void setViewModel(MileageViewModel viewModel);

}
