/*
 * Abstract binding base for a screen that nests three included filter layouts, kept as headerSlot,
 * bodySlot and footerSlot bindings, around a fragment container, while setItem hands an
 * OrderStatusViewModel to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ui.invoice.OrderStatusViewModel;

public abstract class ThreeSlotFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FilterDateRangeLayoutBinding headerSlot;

  @NonNull
  public final FilterStatusLayoutBinding bodySlot;

  @NonNull
  public final FilterMonthYearLayoutBinding footerSlot;

  protected OrderStatusViewModel viewModel;

  /**
   * Unlike the three nested bindings, the fragment container argument is accepted but not assigned
   * to a field.
   */
  protected ThreeSlotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterDateRangeLayoutBinding headerSlot, FilterStatusLayoutBinding bodySlot,
      FilterMonthYearLayoutBinding footerSlot, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSlot = headerSlot;
    this.bodySlot = bodySlot;
    this.footerSlot = footerSlot;
  }

  public abstract void setItem(OrderStatusViewModel viewModel);
}
