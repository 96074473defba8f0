/*
 * Abstract binding for a selectable CompetitorItem row made of a CheckBox with title and subtitle
 * TextViews. Besides the item it carries primitive checked and required flags, which default to
 * false.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model3.CompetitorItem;

public abstract class OptionBinding extends ViewDataBinding {

  protected CompetitorItem item;
  protected boolean checked;
  protected boolean required;
  public final CheckBox checkBox;
  public final TextView titleView;
  public final TextView subtitleView;

  protected OptionBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(CompetitorItem item);
}
