/*
 * Abstract binding for a scrolling screen that takes a ZaltaRoMonthViewModel and a
 * ZaltaRoDayViewModel through separate setters. It exposes a button, two LinearLayout sections,
 * the NestedScrollView and a title view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.daldeno.ZaltaRoDayViewModel;
import app.daldeno.ZaltaRoMonthViewModel;

public abstract class NestedScrollBinding extends ViewDataBinding {

  protected ZaltaRoMonthViewModel firstItem;
  protected ZaltaRoDayViewModel secondItem;
  public final Button button;
  public final LinearLayout topLayout;
  public final LinearLayout bottomLayout;
  public final NestedScrollView scrollView;
  public final TextView titleView;

  /**
   * Of the four LinearLayout parameters, the first becomes topLayout and the fourth bottomLayout.
   * Of the four TextViews, the third becomes titleView, so argument order decides the mapping.
   */
  protected NestedScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
      LinearLayout topLayout, LinearLayout rootLayout, LinearLayout rootLayout1, LinearLayout bottomLayout,
      NestedScrollView scrollView, TextView firstTextView, TextView secondTextView, TextView titleView,
      TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  public abstract void setFirstItem(ZaltaRoMonthViewModel firstItem);

  public abstract void setSecondItem(ZaltaRoDayViewModel secondItem);
}
