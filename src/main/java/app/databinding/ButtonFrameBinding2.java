/*
 * Abstract binding with no variables that exposes a button, a FrameLayout container and an
 * included image-add layout. That include is held as contentBinding, whose own binding object is
 * used to reach its widgets.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonFrameBinding2 extends ViewDataBinding {

  public final Button button;
  public final FrameLayout container;
  public final ImageAddBinding contentBinding;

  protected ButtonFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button button,
      FrameLayout container, ImageAddBinding contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.contentBinding = contentBinding;
  }
}
