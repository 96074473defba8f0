/*
 * Abstract binding for a scrolling screen that takes a ZaltaRoMonthViewModel and a
 * ZaltaRoDayViewModel through separate setters. It exposes the save button, two LinearLayout
 * sections, the NestedScrollView and the two add buttons.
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

  protected ZaltaRoMonthViewModel monthViewModel;
  protected ZaltaRoDayViewModel dayViewModel;
  public final Button btnSave;
  public final LinearLayout layoutWithTourPlans;
  public final LinearLayout llRouteList;
  public final NestedScrollView scrollView;
  public final TextView btnAddRoute;

  public final TextView btnAdd;

  /**
   * Of the four LinearLayout parameters, the first becomes layoutWithTourPlans and the fourth
   * llRouteList. Of the four TextViews, the second becomes btnAdd and the third btnAddRoute, so
   * argument order decides the mapping.
   */
  protected NestedScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      LinearLayout layoutWithTourPlans, LinearLayout rootLayout, LinearLayout rootLayout1,
      LinearLayout llRouteList,
      NestedScrollView scrollView, TextView firstTextView, TextView secondTextView,
      TextView btnAddRoute,
      TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.layoutWithTourPlans = layoutWithTourPlans;
    this.llRouteList = llRouteList;
    this.scrollView = scrollView;
    this.btnAddRoute = btnAddRoute;
    this.btnAdd = secondTextView;
  }

  public abstract void setZaltaRoViewModel(ZaltaRoMonthViewModel monthViewModel);

  public abstract void setRouteViewModel(ZaltaRoDayViewModel dayViewModel);
}
