/*
 * Abstract binding for a form bound to a SiteAddViewModel. A header, a filter and five card inputs
 * share the BaseInputBinding layout, alongside an image-add include, a title-list include, start
 * and end pickers and one action button. The subclass passes in every include already bound and
 * sets the view model through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.site2.SiteAddViewModel;

public abstract class DashboardBinding extends ViewDataBinding {

  protected SiteAddViewModel item;
  public final BaseInputBinding headerBinding;
  public final Button actionButton;
  public final BaseInputBinding filterBinding;
  public final ImageAddBinding chartBinding;
  public final BaseInputBinding firstCardBinding;
  public final BaseInputBinding secondCardBinding;
  public final BaseInputBinding thirdCardBinding;
  public final BaseInputBinding fourthCardBinding;
  public final BaseInputBinding fifthCardBinding;
  public final TitleListLayoutBinding listBinding;
  public final PickerBinding startPicker;
  public final PickerBinding endPicker;

  /**
   * Seven parameters are BaseInputBinding and two are PickerBinding, so argument order alone
   * decides which include becomes headerBinding, filterBinding, each card field, startPicker or
   * endPicker.
   */
  protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseInputBinding headerBinding, Button actionButton, BaseInputBinding filterBinding, ImageAddBinding chartBinding,
      FrameLayout spareFrameLayout, BaseInputBinding firstCardBinding, BaseInputBinding secondCardBinding,
      BaseInputBinding thirdCardBinding, BaseInputBinding fourthCardBinding, BaseInputBinding fifthCardBinding,
      TitleListLayoutBinding listBinding, PickerBinding startPicker, PickerBinding endPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.actionButton = actionButton;
    this.filterBinding = filterBinding;
    this.chartBinding = chartBinding;
    this.firstCardBinding = firstCardBinding;
    this.secondCardBinding = secondCardBinding;
    this.thirdCardBinding = thirdCardBinding;
    this.fourthCardBinding = fourthCardBinding;
    this.fifthCardBinding = fifthCardBinding;
    this.listBinding = listBinding;
    this.startPicker = startPicker;
    this.endPicker = endPicker;
  }

  public abstract void setItem(SiteAddViewModel item);
}
