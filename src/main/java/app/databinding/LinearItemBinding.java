/*
 * Abstract binding base holding one LinearLayout container; setItem takes a RouteVisit, and the
 * protected viewModel field of the same type is left for a subclass to assign and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.distribution.RouteVisit;

public abstract class LinearItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected RouteVisit viewModel;

  protected LinearItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setItem(RouteVisit viewModel);
}
