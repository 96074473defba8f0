/*
 * Abstract binding base for a large form whose nested toolbar binding, save and cancel buttons,
 * icons, section layouts, spinners, text views and autocomplete search field are stored as public
 * final fields, while a MarketViewModel comes through setItem for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MarketViewModel;

public abstract class ProfileFormBinding extends ViewDataBinding {
  /**
   * This is a nested binding for an included title layout, not a plain view.
   */
  @NonNull
  public final TitleListLayoutBinding toolbar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final ImageView doctorIcon;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView editIcon;

  /**
   * The four section layouts and the product FrameLayout are stored as given, with no visibility
   * or content set in this class.
   */
  @NonNull
  public final LinearLayout marketLayout;

  @NonNull
  public final LinearLayout doctorLayout;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final LinearLayout cartLayout;

  @NonNull
  public final FrameLayout productFrame;

  @NonNull
  public final Spinner marketSpinner;

  @NonNull
  public final Spinner brandSpinner;

  @NonNull
  public final Spinner productSpinner;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AutoCompleteTextView marketSearch;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass does.
   */
  protected MarketViewModel viewModel;

  /**
   * The constructor takes more views than it stores: the header card, footer guideline, cart icon,
   * doctor spinner, total text and total hint get no field. Arguments are matched by position, so
   * this order must follow the order in which the concrete subclass passes its views.
   */
  protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleListLayoutBinding toolbar, Button saveButton, Button cancelButton, CardView headerCard,
      AutoCompleteTextView marketSearch, Guideline footerGuide, ImageView marketIcon,
      ImageView doctorIcon, ImageView brandIcon, ImageView productIcon, ImageView cartIcon,
      ImageView clearIcon, ImageView saveIcon, ImageView deleteIcon, ImageView addIcon,
      ImageView editIcon, LinearLayout marketLayout,
      LinearLayout doctorLayout, LinearLayout brandLayout, LinearLayout cartLayout,
      FrameLayout productFrame, Spinner marketSpinner, Spinner doctorSpinner, Spinner brandSpinner,
      Spinner productSpinner, TextView nameText, TextView codeText, TextView statusText,
      TextView regionText, TextView notesText, TextView totalText, TextView countText,
      TextView totalHint) {
    // ViewDataBinding is constructed first; the assignments after it only store references and
    // bind no data, which is left to the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.marketIcon = marketIcon;
    this.doctorIcon = doctorIcon;
    this.brandIcon = brandIcon;
    this.productIcon = productIcon;
    this.clearIcon = clearIcon;
    this.saveIcon = saveIcon;
    this.deleteIcon = deleteIcon;
    this.addIcon = addIcon;
    this.editIcon = editIcon;
    this.marketLayout = marketLayout;
    this.doctorLayout = doctorLayout;
    this.brandLayout = brandLayout;
    this.cartLayout = cartLayout;
    this.productFrame = productFrame;
    this.marketSpinner = marketSpinner;
    this.brandSpinner = brandSpinner;
    this.productSpinner = productSpinner;
    this.nameText = nameText;
    this.codeText = codeText;
    this.statusText = statusText;
    this.regionText = regionText;
    this.notesText = notesText;
    this.countText = countText;
    this.marketSearch = marketSearch;
  }

  public abstract void setItem(MarketViewModel viewModel);
}
