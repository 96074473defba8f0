/*
 * Describes a brand summary screen for doctor visits: one LinearLayout container plus a
 * DoctorVisitViewModel that a subclass stores through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.doctorvisit.DoctorVisitViewModel;

public abstract class DoctorVisitSummaryByBrandFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Null until a subclass's setModel stores a value.
   */
  protected DoctorVisitViewModel model;

  protected DoctorVisitSummaryByBrandFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setModel(@Nullable DoctorVisitViewModel model);
}
