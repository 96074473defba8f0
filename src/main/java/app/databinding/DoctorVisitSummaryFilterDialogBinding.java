/*
 * Abstract data-binding base for a filter dialog. It composes three included filter layouts (date
 * range, status and month-year) as child bindings and binds one DoctorVisitSummaryFilterViewModel
 * through setDetail.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.doctorvisit.DoctorVisitSummaryFilterViewModel;

public abstract class DoctorVisitSummaryFilterDialogBinding extends ViewDataBinding {
  public final FilterDateRangeLayoutBinding headerContainer;

  public final FilterStatusLayoutBinding tabContainer;

  public final FilterMonthYearLayoutBinding panelContainer;

  /**
   * Null until the subclass implementation of setDetail stores a view model; this class never
   * writes it.
   */
  protected DoctorVisitSummaryFilterViewModel mDetail;

  protected DoctorVisitSummaryFilterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterDateRangeLayoutBinding headerContainer,
      FilterStatusLayoutBinding tabContainer, FilterMonthYearLayoutBinding panelContainer,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.tabContainer = tabContainer;
    this.panelContainer = panelContainer;
  }

  public abstract void setDetail(DoctorVisitSummaryFilterViewModel detail);
}
