/*
 * Abstract data-binding base for a doctor details screen bound to a DoctorViewModel. It nests two
 * included layouts, a button-pair toolbar and a title-list search bar, as child bindings. Buttons,
 * icons, section layouts, a scroll view and label texts are exposed as final fields. A concrete
 * subclass maps the views, passes them in constructor order and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.ui.doctor.DoctorViewModel;

public abstract class DoctorDetailsBinding extends ViewDataBinding {
  /**
   * Included layouts appear as their own binding objects rather than views, so their inner views
   * are reached through these fields.
   */
  public final ButtonPairBinding toolbarContent;

  public final Button saveButton;

  public final TitleListLayoutBinding searchBar;

  public final ImageView addIcon;

  public final ImageView editIcon;

  public final ImageView deleteIcon;

  public final LinearLayout headerSection;

  public final LinearLayout nameSection;

  public final LinearLayout codeSection;

  public final LinearLayout phoneSection;

  public final LinearLayout addressSection;

  public final LinearLayout actionSection;

  public final NestedScrollView scrollView;

  public final LinearLayout contentLayout;

  public final TextView nameLabel;

  public final TextView codeLabel;

  public final TextView addressLabel;

  public final TextView emailLabel;

  public final TextView statusLabel;

  public final TextView countLabel;

  public final TextView dateLabel;

  public final TextView amountLabel;

  public final TextView noteLabel;

  /**
   * Holds the bound view model; nothing here assigns it, so it is null until the subclass setter
   * runs.
   */
  protected DoctorViewModel mViewModel;

  /**
   * Every argument is positional, so a subclass that swaps two views of the same type still
   * compiles but wires the wrong view into the field.
   */
  protected DoctorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonPairBinding toolbarContent, Button saveButton, TitleListLayoutBinding searchBar,
      Guideline guideline, ImageView addIcon, ImageView editIcon, ImageView deleteIcon,
      LinearLayout headerSection, LinearLayout nameSection, LinearLayout codeSection,
      LinearLayout phoneSection, LinearLayout addressSection, LinearLayout actionSection,
      FrameLayout loadingLayout, NestedScrollView scrollView, LinearLayout contentLayout,
      TextView nameLabel, TextView codeLabel, TextView addressLabel, TextView emailLabel,
      TextView statusLabel, TextView countLabel, TextView dateLabel, TextView amountLabel,
      TextView noteLabel) {
    // Passes the observed-field count to ViewDataBinding, which sizes its listener table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarContent = toolbarContent;
    this.saveButton = saveButton;
    this.searchBar = searchBar;
    this.addIcon = addIcon;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.headerSection = headerSection;
    this.nameSection = nameSection;
    this.codeSection = codeSection;
    this.phoneSection = phoneSection;
    this.addressSection = addressSection;
    this.actionSection = actionSection;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.nameLabel = nameLabel;
    this.codeLabel = codeLabel;
    this.addressLabel = addressLabel;
    this.emailLabel = emailLabel;
    this.statusLabel = statusLabel;
    this.countLabel = countLabel;
    this.dateLabel = dateLabel;
    this.amountLabel = amountLabel;
    this.noteLabel = noteLabel;
  }

  public abstract void setViewModel(DoctorViewModel viewModel);
}
