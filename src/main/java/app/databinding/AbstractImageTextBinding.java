/*
 * Declares one image view reference plus title and subtitle slots that a concrete binding fills
 * through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTextBinding extends ViewDataBinding {

  public final ImageView imageView;

  protected String title;
  protected String subtitle;

  protected AbstractImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

}
