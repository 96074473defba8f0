/*
 * Describes a doctor card layout: an included chamber header, two buttons, avatar and badge
 * images, two linear layouts and four text views, plus seven boolean display flags and a Doctor
 * model. The constructor only fixes view references. Every flag and the model are filled in
 * through the abstract setters, which a subclass implements, so adding a flag means adding both
 * the protected field and its setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.distribution.Doctor;
import model.DoctorListItem;

public abstract class CheckableCardBinding extends ViewDataBinding {
  @NonNull
  public final ChamberLayoutBinding header;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final CardView doctorCard;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  /**
   * All seven flags start false, Java's default for boolean fields, and stay so until the matching
   * setter's implementation writes them.
   */
  protected boolean active;

  protected boolean editable;

  protected boolean checked;

  protected boolean expanded;

  protected boolean visible;

  protected boolean enabled;

  protected boolean selected;

  /**
   * Null until an implementation of setModel stores a Doctor; the constructor never touches it.
   */
  protected Doctor model;

  protected CheckableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChamberLayoutBinding header, Button firstButton, Button secondButton, CardView doctorCard,
      Guideline midline, ImageView avatar, ImageView badge, LinearLayout contentLayout,
      LinearLayout actionLayout, TextView titleText, TextView subtitleText, TextView detailText,
      TextView statusText) {
    // The parent constructor runs before any view field is assigned, so during it these final
    // fields are still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.doctorCard = doctorCard;
    this.avatar = avatar;
    this.badge = badge;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
  }

  /**
   * Takes a DoctorListItem, a different type from the Doctor passed to setModel, so the two
   * setters feed separate values.
   */
  public abstract void setStatus(@Nullable DoctorListItem status);

  public abstract void setActive(boolean active);

  public abstract void setEditable(boolean editable);

  public abstract void setChecked(boolean checked);

  public abstract void setExpanded(boolean expanded);

  public abstract void setVisible(boolean visible);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSelected(boolean selected);

  public abstract void setModel(@Nullable Doctor model);
}
