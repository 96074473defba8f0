/*
 * Base binding for a checkable row with a check box, a container layout and title and value text
 * views. The row is bound to a ListingRecord plus separate selected and checked flags. Each bound
 * value has an abstract setter, and the view references are captured once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.distribution.ListingRecord;

public abstract class AbstractCheckableBinding extends ViewDataBinding {

  public final CheckBox checkBox;
  public final LinearLayout layout;
  public final TextView titleView;
  public final TextView valueView;

  protected ListingRecord item;
  /**
   * selected and checked are primitive booleans, so they read false until the setters run.
   */
  protected boolean selected;
  protected boolean checked;

  protected AbstractCheckableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox,
      ImageView iconView,
      LinearLayout layout,
      TextView titleView,
      TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.layout = layout;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setChecked(boolean checked);

  public abstract void setItem(ListingRecord item);

}
