/*
 * Describes a doctor visit filter dialog made of five included filter bindings, two of which share
 * the FilterSpinnerLayoutBinding type. Two view models are set independently through setFirstModel and
 * setSecondModel. Subclasses implement both setters; nothing here orders the calls, so either may
 * arrive first.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.doctorvisit.DoctorVisitFilterViewModel;
import app.doctorvisit.DoctorVisitStatusViewModel;

public abstract class DoctorVisitFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final FilterDateRangeLayoutBinding headerInclude;

  @NonNull
  public final FilterStatusLayoutBinding bodyInclude;

  @NonNull
  public final FilterMonthYearLayoutBinding footerInclude;

  @NonNull
  public final FilterSpinnerLayoutBinding sideInclude;

  /**
   * Same type as sideInclude; the two are separate instances and must not be swapped when wiring
   * status filters.
   */
  @NonNull
  public final FilterSpinnerLayoutBinding overlayInclude;

  protected DoctorVisitFilterViewModel firstModel;

  /**
   * Kept apart from firstModel because it is a different type, DoctorVisitStatusViewModel, with
   * its own setter.
   */
  protected DoctorVisitStatusViewModel secondModel;

  protected DoctorVisitFilterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterDateRangeLayoutBinding headerInclude, FilterStatusLayoutBinding bodyInclude,
      FilterMonthYearLayoutBinding footerInclude, FilterSpinnerLayoutBinding sideInclude,
      FragmentContainerView bodyFragment, FilterSpinnerLayoutBinding overlayInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.bodyInclude = bodyInclude;
    this.footerInclude = footerInclude;
    this.sideInclude = sideInclude;
    this.overlayInclude = overlayInclude;
  }

  public abstract void setSecondModel(@Nullable DoctorVisitStatusViewModel secondModel);

  public abstract void setFirstModel(@Nullable DoctorVisitFilterViewModel firstModel);
}
