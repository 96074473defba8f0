/*
 * Abstract binding base holding one LinearLayout container as a public field; setItem takes a
 * ReportViewModel, and the protected viewModel field has that type for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.prescription.filter.ReportViewModel;

public abstract class LinearContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected ReportViewModel viewModel;

  protected LinearContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setItem(ReportViewModel viewModel);
}
