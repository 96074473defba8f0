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
  public final TextView achievement;

  @NonNull
  public final TextView dccPercent;

  @NonNull
  public final TextView dccSales;

  @NonNull
  public final TextView numberOfDcc;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView monthView;

  @Bindable
  protected DoctorServiceProposalDetailDto.PreviousPerformanceDto performance;

  @Bindable
  protected String month;

  /**
   * The argument order is fixed by each subclass's call. Swapping two TextView parameters still
   * compiles but binds the wrong views.
   */
  protected PerformanceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eighthLabel, TextView achievement, TextView dccPercent, TextView fifthLabel,
      TextView firstLabel, TextView dccSales, TextView numberOfDcc, TextView fourthLabel,
      TextView remarks, TextView secondLabel, TextView sales, TextView seventhLabel,
      TextView target, TextView sixthLabel, TextView monthView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievement = achievement;
    this.dccPercent = dccPercent;
    this.dccSales = dccSales;
    this.numberOfDcc = numberOfDcc;
    this.remarks = remarks;
    this.sales = sales;
    this.target = target;
    this.monthView = monthView;
  }

  public abstract void setPreviousPerformance(
      @Nullable DoctorServiceProposalDetailDto.PreviousPerformanceDto PreviousPerformance);

  public abstract void setTitle(@Nullable String title);
}
