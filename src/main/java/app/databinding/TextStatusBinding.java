/*
 * Abstract binding base keeping an icon and a label view, with a String and a boolean that
 * setLabel and setEnabled pass to the subclass that binds them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  protected String text;

  protected boolean enabled;

  /**
   * The TextView argument named root gets no field of its own here.
   */
  protected TextStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView root, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public abstract void setLabel(String text);

  public abstract void setEnabled(boolean enabled);
}
