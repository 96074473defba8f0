/*
 * Abstract binding type for a fragment filter screen. It exposes a header layout binding, status,
 * month-year and spinner filter layout bindings and a TaDaFilterStateViewModel; a concrete
 * subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.pelrera.TaDaFilterStateViewModel;

public abstract class FragmentBinding extends ViewDataBinding {
  public final FilterTopLayoutBinding layoutHeader;

  public final FilterStatusLayoutBinding layoutDate;

  public final FilterMonthYearLayoutBinding layoutShift;

  public final FilterSpinnerLayoutBinding layoutType;

  /**
   * Protected so the concrete subclass can store the model in setViewModel and read it during
   * executeBindings.
   */
  protected TaDaFilterStateViewModel viewModel;

  protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterTopLayoutBinding layoutHeader, FilterStatusLayoutBinding layoutDate,
      FilterMonthYearLayoutBinding layoutShift, FragmentContainerView fragmentContainer,
      FilterSpinnerLayoutBinding layoutType) {
    // The included layout bindings are set once here and are final, so they stay the same
    // instances for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutDate = layoutDate;
    this.layoutShift = layoutShift;
    this.layoutType = layoutType;
  }

  public abstract void setViewModel(TaDaFilterStateViewModel viewModel);
}
