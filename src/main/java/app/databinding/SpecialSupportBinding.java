/*
 * Abstract binding base for a row that setItem ties to a
 * DoctorServiceProposalCreateRequest.SpecialSupportProvidedDoctorRequest, keeping an icon and five
 * text views as public fields for the subclass that binds it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;

public abstract class SpecialSupportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView totalText;

  protected DoctorServiceProposalCreateRequest.SpecialSupportProvidedDoctorRequest viewModel;

  /**
   * Ten views are passed in but only six are stored; headerText, categoryText, statusText and
   * actionText get no field. Arguments match by position, so a change to this order must be
   * mirrored in every subclass call.
   */
  protected SpecialSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView headerText, TextView titleText, TextView subtitleText,
      TextView detailText, TextView categoryText, TextView statusText, TextView amountText,
      TextView actionText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.amountText = amountText;
    this.totalText = totalText;
  }

  public abstract void setItem(DoctorServiceProposalCreateRequest.SpecialSupportProvidedDoctorRequest viewModel);
}
