/*
 * Abstract binding for a large form bound to a PrescriptionViewModel, a label string and an
 * enabled flag. It exposes save, cancel and reset buttons, header and footer ImageLinearBinding
 * includes, start and end PickerBinding includes, nine icons, three LinearLayout sections, four
 * spinners and four text views. The subclass passes every view into the constructor, and the three
 * variables change only through setLabel, setEnabled and setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prescription.filter.PrescriptionViewModel;

public abstract class FormBinding4 extends ViewDataBinding {

  /**
   * Primitive, so it reads false until setEnabled is called.
   */
  protected boolean enabled;
  protected String label;
  protected PrescriptionViewModel item;
  public final Button saveButton;
  public final Button cancelButton;
  public final Button resetButton;
  /**
   * Included layouts are held as binding objects rather than plain views, so their widgets are
   * reached through headerView and footerView.
   */
  public final ImageLinearBinding headerView;
  public final ImageView logo;
  /**
   * Both pickers share the PickerBinding type; startPicker and endPicker differ only by their
   * constructor position.
   */
  public final PickerBinding startPicker;
  public final PickerBinding endPicker;
  public final ImageView firstIcon;
  public final ImageView secondIcon;
  public final ImageView thirdIcon;
  public final ImageView fourthIcon;
  public final ImageView fifthIcon;
  public final ImageView sixthIcon;
  public final ImageView seventhIcon;
  public final ImageView eighthIcon;
  public final ImageView ninthIcon;
  public final LinearLayout topLayout;
  public final LinearLayout middleLayout;
  public final LinearLayout bottomLayout;
  public final ImageLinearBinding footerView;
  public final Spinner firstSpinner;
  public final Spinner secondSpinner;
  public final Spinner thirdSpinner;
  public final Spinner fourthSpinner;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView detailView;
  public final TextView footerTextView;

  /**
   * Many parameters share a type: nine ImageViews, four Spinners, four TextViews, three Buttons
   * and three LinearLayouts. The compiler can't catch two swapped arguments, so the order given
   * here alone decides which view each field names.
   */
  protected FormBinding4(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton,
      Button cancelButton, Button resetButton, ImageLinearBinding headerView, ImageView logo,
      PickerBinding startPicker, PickerBinding endPicker, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon,
      ImageView eighthIcon, ImageView ninthIcon, LinearLayout topLayout, LinearLayout middleLayout,
      LinearLayout bottomLayout, ImageLinearBinding footerView, Spinner firstSpinner, Spinner secondSpinner,
      Spinner thirdSpinner, Spinner fourthSpinner, TextView titleView, TextView subtitleView, TextView detailView,
      TextView footerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.resetButton = resetButton;
    this.headerView = headerView;
    this.logo = logo;
    this.startPicker = startPicker;
    this.endPicker = endPicker;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.footerView = footerView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.thirdSpinner = thirdSpinner;
    this.fourthSpinner = fourthSpinner;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.footerTextView = footerTextView;
  }

  public abstract void setLabel(String label);

  public abstract void setEnabled(boolean enabled);

  public abstract void setItem(PrescriptionViewModel item);
}
