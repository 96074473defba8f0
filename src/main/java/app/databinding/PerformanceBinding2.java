/*
 * Describes a row that shows a previous performance entry from DoctorServiceProposalCreateRequest
 * together with a name, exposing two images and eight text views as public final fields.
 * Subclasses implement the two abstract setters and store the values in the protected fields,
 * which nothing else here assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;

public abstract class PerformanceBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  /**
   * A nested type of DoctorServiceProposalCreateRequest; it stays null until an implementation of
   * setPreviousPerformance stores one.
   */
  protected DoctorServiceProposalCreateRequest.PreviousPerformance previousPerformance;

  /**
   * A plain String, nullable per setName's annotation, kept apart from the performance object
   * rather than read from it.
   */
  protected String name;

  protected PerformanceBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline valueGuide, ImageView icon, ImageView badge, TextView padding, TextView titleText,
      TextView valueText, TextView padding2, TextView padding3, TextView labelText,
      TextView detailText, TextView padding4, TextView priceText, TextView padding5,
      TextView quantityText, TextView padding6, TextView totalText, TextView padding7,
      TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.badge = badge;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
    this.noteText = noteText;
  }

  public abstract void setPreviousPerformance(
      @Nullable DoctorServiceProposalCreateRequest.PreviousPerformance previousPerformance);

  public abstract void setName(@Nullable String name);
}
