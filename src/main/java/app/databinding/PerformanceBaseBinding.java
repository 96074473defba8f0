/*
 * Abstract binding base for a grid of label and value text views, plus two bindable inputs, a
 * previous-performance DTO and a title string, whose setters a subclass must implement. The
 * constructor takes fifteen text views in a mixed label and value order and keeps only the eight
 * value views as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto;

public abstract class PerformanceBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView eighthValue;

  @NonNull
  public final TextView fifthValue;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView seventhValue;

  @NonNull
  public final TextView sixthValue;

  @NonNull
  public final TextView thirdValue;

  @Bindable
  protected DoctorServiceProposalDetailDto.PreviousPerformanceDto previousPerformance;

  @Bindable
  protected String title;

  /**
   * The argument order is fixed by each subclass's call. Swapping two TextView parameters still
   * compiles but binds the wrong views.
   */
  protected PerformanceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eighthLabel, TextView eighthValue, TextView fifthValue, TextView fifthLabel,
      TextView firstLabel, TextView firstValue, TextView fourthValue, TextView fourthLabel,
      TextView secondValue, TextView secondLabel, TextView seventhValue, TextView seventhLabel,
      TextView sixthValue, TextView sixthLabel, TextView thirdValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eighthValue = eighthValue;
    this.fifthValue = fifthValue;
    this.firstValue = firstValue;
    this.fourthValue = fourthValue;
    this.secondValue = secondValue;
    this.seventhValue = seventhValue;
    this.sixthValue = sixthValue;
    this.thirdValue = thirdValue;
  }

  public abstract void setPreviousPerformance(
      @Nullable DoctorServiceProposalDetailDto.PreviousPerformanceDto PreviousPerformance);

  public abstract void setTitle(@Nullable String title);
}
