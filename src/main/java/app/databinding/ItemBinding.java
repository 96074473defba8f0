/*
 * Abstract binding type for a filter item layout that exposes four included filter layout bindings
 * and a SurveyFilterViewModel, leaving setViewModel to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.survey.ui.SurveyFilterViewModel;

public abstract class ItemBinding extends ViewDataBinding {
  public final FilterDateRangeLayoutBinding layoutFilter;

  public final FilterStatusLayoutBinding layoutDate;

  public final FilterMonthYearLayoutBinding layoutShift;

  public final FilterSpinnerLayoutBinding layoutType;

  /**
   * Held for subclasses; setViewModel is expected to store it here and schedule a rebind.
   */
  protected SurveyFilterViewModel viewModel;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterDateRangeLayoutBinding layoutFilter, FilterStatusLayoutBinding layoutDate,
      FilterMonthYearLayoutBinding layoutShift, FilterSpinnerLayoutBinding layoutType) {
    // The local field count is passed straight to ViewDataBinding, which sizes its observer slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFilter = layoutFilter;
    this.layoutDate = layoutDate;
    this.layoutShift = layoutShift;
    this.layoutType = layoutType;
  }

  public abstract void setViewModel(SurveyFilterViewModel viewModel);
}
