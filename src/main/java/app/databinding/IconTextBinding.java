/*
 * Abstract binding for an icon beside a label TextView, carrying title and subtitle strings that a
 * subclass assigns through setTitle and setSubtitle. Only the icon and the label are exposed as
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

  protected String subtitle;
  protected String title;
  public final ImageView icon;
  public final TextView labelView;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.labelView = labelView;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);
}
