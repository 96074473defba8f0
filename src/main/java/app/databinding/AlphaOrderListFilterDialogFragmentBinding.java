/*
 * Binds an order filter dialog to an OrderFilterViewModel, whose item LiveData holds an
 * OrderFormState; that state's from and to dates are pushed into the included date-range filter,
 * and two included spinner filters get their titles from string resources. Six included filter
 * bindings come from the layout. They are registered as contained bindings and kept in step by
 * forwarding invalidateAll, hasPendingBindings and setLifecycleOwner, and each runs its own pass
 * at the end of executeBindings. onFieldChange sets one bit per source, plus bits for single
 * property changes on the OrderFormState, and executeBindings reads the item only when one of
 * those bits, the viewModel bit or the full-refresh bit is set.
 */
package app.databinding;

import android.view.View;

import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import app.alphaorder.OrderFilterViewModel;
import app.alphaorder.OrderFormState;

public class AlphaOrderListFilterDialogFragmentBinding extends AlphaOrderFilterBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // All six includes sit inside slot 1, the content layout, and land in slots 2–7;
    // filter_spinner_layout is used twice, for slots 6 and 7.
    sIncludes.setIncludes(1, new String[] {"filter_top_layout", "filter_date_range_layout", "filter_approval_layout", "filter_status_layout", "filter_spinner_layout", "filter_spinner_layout"}, new int[] {2, 3, 4, 5, 6, 7}, new int[] {R.layout.filter_top_layout, R.layout.filter_date_range_layout, R.layout.filter_approval_layout, R.layout.filter_status_layout, R.layout.filter_spinner_layout, R.layout.filter_spinner_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    // The fragment container is found by id into slot 8.
    sViewsWithIds.put(R.id.market_fragment_container, 8);
  }
  // views
  @androidx.annotation.NonNull
  private final androidx.core.widget.NestedScrollView rootScroll;
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout contentLayout;

  public AlphaOrderListFilterDialogFragmentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AlphaOrderListFilterDialogFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 8; onFieldChange maps slots 0 and 2–6 to the includes, slot 1 to the item
    // LiveData and slot 7 to the OrderFormState value.
    super(bindingComponent, root, 8
        , (DateRangeFilterBinding) bindings[4]
        , (FilterSpinnerLayoutBinding) bindings[7]
        , (FilterDateRangeLayoutBinding) bindings[3]
        , (FilterStatusLayoutBinding) bindings[5]
        , (FilterMonthYearLayoutBinding) bindings[2]
        , (FilterSpinnerLayoutBinding) bindings[6]
        , (androidx.fragment.app.FragmentContainerView) bindings[8]
        );
    // Contained bindings pass their rebind requests up to this binding.
    setContainedBinding(this.approvalContainer);
    setContainedBinding(this.chemistContainer);
    setContainedBinding(this.dateRangeContainer);
    setContainedBinding(this.orderStatusContainer);
    setContainedBinding(this.searchContainer);
    setContainedBinding(this.invoiceTypeContainer);
    this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScroll.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x800 is the full-refresh bit, and it is the only bit that sets the spinner titles.
        dirtyFlags = 0x800L;
    }
    // Each include keeps its own flags and must be invalidated separately.
    this.searchContainer.invalidateAll();
    this.dateRangeContainer.invalidateAll();
    this.approvalContainer.invalidateAll();
    this.orderStatusContainer.invalidateAll();
    this.invoiceTypeContainer.invalidateAll();
    this.chemistContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The dialog counts as pending if any include still has work.
    if (this.searchContainer.hasPendingBindings()) {
        return true;
    }
    if (this.dateRangeContainer.hasPendingBindings()) {
        return true;
    }
    if (this.approvalContainer.hasPendingBindings()) {
        return true;
    }
    if (this.orderStatusContainer.hasPendingBindings()) {
        return true;
    }
    if (this.invoiceTypeContainer.hasPendingBindings()) {
        return true;
    }
    if (this.chemistContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable OrderFilterViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x100 is the viewModel bit; it is part of all three item masks (0xf82, 0xb82 and 0xd82).
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each include needs the owner too, or LiveData bound inside it would not be observed.
    this.searchContainer.setLifecycleOwner(lifecycleOwner);
    this.dateRangeContainer.setLifecycleOwner(lifecycleOwner);
    this.approvalContainer.setLifecycleOwner(lifecycleOwner);
    this.orderStatusContainer.setLifecycleOwner(lifecycleOwner);
    this.invoiceTypeContainer.setLifecycleOwner(lifecycleOwner);
    this.chemistContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSearchContainerChanged((FilterMonthYearLayoutBinding) object, fieldId);
      case 1 :
        return onItemSourceChanged((androidx.lifecycle.LiveData<OrderFormState>) object, fieldId);
      case 2 :
        return onDateRangeContainerChanged((FilterDateRangeLayoutBinding) object, fieldId);
      case 3 :
        return onApprovalContainerChanged((DateRangeFilterBinding) object, fieldId);
      case 4 :
        return onChemistContainerChanged((FilterSpinnerLayoutBinding) object, fieldId);
      case 5 :
        return onOrderStatusContainerChanged((FilterStatusLayoutBinding) object, fieldId);
      case 6 :
        return onInvoiceTypeContainerChanged((FilterSpinnerLayoutBinding) object, fieldId);
      case 7 :
        return onItemChanged((OrderFormState) object, fieldId);
    }
    return false;
  }
  private boolean onSearchContainerChanged(FilterMonthYearLayoutBinding SearchContainer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onItemSourceChanged(androidx.lifecycle.LiveData<OrderFormState> ViewModelItemSource, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onDateRangeContainerChanged(FilterDateRangeLayoutBinding DateRangeContainer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onApprovalContainerChanged(DateRangeFilterBinding ApprovalContainer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChemistContainerChanged(FilterSpinnerLayoutBinding ChemistContainer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onOrderStatusContainerChanged(FilterStatusLayoutBinding OrderStatusContainer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onInvoiceTypeContainerChanged(FilterSpinnerLayoutBinding InvoiceTypeContainer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Besides whole-object changes, the OrderFormState reports single property changes: id 193 sets
   * 0x200, which only the from-date mask 0xb82 includes, and id 55 sets 0x400, which only the
   * to-date mask 0xd82 includes; any other id is ignored.
   */
  private boolean onItemChanged(OrderFormState ViewModelItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 193) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 55) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and clear under the lock, so changes during the pass are kept for the next one.
      this.dirtyFlags = 0;
    }
    java.util.Calendar itemRendered = null;
    androidx.lifecycle.LiveData<OrderFormState> ViewModelItemSource = null;
    OrderFilterViewModel viewModel = this.viewModel;
    java.util.Calendar itemToDate = null;
    OrderFormState ViewModelItemSourceGetValue = null;

    // 0xf82 joins the item LiveData, its value, the viewModel, both date bits and full refresh;
    // any of them makes the item be read and registered again.
    if ((dirtyFlags & 0xf82L) != 0) {

        if (viewModel != null) {
            // read viewModel.item
            ViewModelItemSource = viewModel.getFilterData();
        }
        updateLiveDataRegistration(1, ViewModelItemSource);


        if (ViewModelItemSource != null) {
            // read viewModel.item.value
            ViewModelItemSourceGetValue = ViewModelItemSource.getValue();
        }
        // Registering the state in slot 7 routes its own property notifications to onItemChanged;
        // a null value unregisters the slot.
        updateRegistration(7, ViewModelItemSourceGetValue);


        // Example: a property change with id 193 sets only 0x200; 0x200 & 0xb82 is nonzero, so
        // fromDate is read and pushed, while 0x200 & 0xd82 is 0, so the to date is left as it is.
        if ((dirtyFlags & 0xb82L) != 0 && ViewModelItemSourceGetValue != null) {
            // read viewModel.item.value.fromDate
            itemRendered = ViewModelItemSourceGetValue.getStartDate();
        }
        if ((dirtyFlags & 0xd82L) != 0 && ViewModelItemSourceGetValue != null) {
            // read viewModel.item.value.toDate
            itemToDate = ViewModelItemSourceGetValue.getEndDate();
        }
    }
    if ((dirtyFlags & 0x800L) != 0) {

        // Titles are read from the root view's resources and set only on a full refresh.
        this.chemistContainer.setSelectedValue(getRoot().getResources().getString(R.string.chemist));
        this.invoiceTypeContainer.setSelectedValue(getRoot().getResources().getString(R.string.invoice_type_title));
    }
    if ((dirtyFlags & 0xb82L) != 0) {

        // A null item value leaves itemRendered null, and the date-range include then receives
        // null.
        this.dateRangeContainer.setStartDate(itemRendered);
    }
    if ((dirtyFlags & 0xd82L) != 0) {

        this.dateRangeContainer.setEndDate(itemToDate);
    }
    // Includes run their own passes after the date setters above, so they see this pass's values.
    executeBindingsOn(searchContainer);
    executeBindingsOn(dateRangeContainer);
    executeBindingsOn(approvalContainer);
    executeBindingsOn(orderStatusContainer);
    executeBindingsOn(invoiceTypeContainer);
    executeBindingsOn(chemistContainer);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchContainer
      flag 1 (0x2L): viewModel.item
      flag 2 (0x4L): dateRangeContainer
      flag 3 (0x8L): approvalContainer
      flag 4 (0x10L): chemistContainer
      flag 5 (0x20L): orderStatusContainer
      flag 6 (0x40L): invoiceTypeContainer
      flag 7 (0x80L): viewModel.item.value
      flag 8 (0x100L): viewModel
      flag 9 (0x200L): viewModel.item.value.fromDate
      flag 10 (0x400L): viewModel.item.value.toDate
      flag 11 (0x800L): null
    flag mapping end*/
}
