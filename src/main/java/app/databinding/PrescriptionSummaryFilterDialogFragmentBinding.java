/*
 * Binds the prescription summary filter dialog to a MarketApprovalViewModel whose LiveData
 * supplies a DateRange; the dialog's content holds five included layouts. The date range layout
 * receives the range's start and end Calendars, and the two spinner layouts get fixed resource
 * labels on full invalidation. Setters and change callbacks only set bits in dirtyFlags under the
 * lock and request a rebind. executeBindings then clears the bits, re-registers its observers,
 * pushes the affected values and runs every child binding. Lifecycle owner, invalidation and
 * pending-binding checks are forwarded to all five children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

import app.invoice.filter.DateRange;
import app.prescription.filter.MarketApprovalViewModel;

public class PrescriptionSummaryFilterDialogFragmentBinding
  extends PrescriptionSummaryFilterDialogBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  private long dirtyFlags = -1L;
  private final NestedScrollView scrollView;
  private final LinearLayout contentLayout;
  
  static
  {
    // There are eight binding slots. Slot 1 hosts the five includes, which mapBindings puts in
    // slots 2 to 6 in the order listed.
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    includedLayouts = includes;
    includes.setIncludes(1, new String[] { "filter_top_layout", "filter_status_layout", "filter_date_range_layout", "filter_spinner_layout", "filter_spinner_layout" }, new int[] { 2, 3, 4, 5, 6 }, new int[] { R.layout.filter_top_layout, R.layout.filter_status_layout, R.layout.filter_date_range_layout, R.layout.filter_spinner_layout, R.layout.filter_spinner_layout });
    SparseIntArray ids = new SparseIntArray();
    viewsWithIds = ids;
    // Only the fragment container has a plain id mapping, to slot 7.
    ids.put(R.id.market_fragment_container, 7);
  }
  
  public PrescriptionSummaryFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }
  
  private PrescriptionSummaryFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Seven local observable ids, 0 to 6, match the onFieldChange cases. The casts give each slot
    // its binding type, so the slot order must match the includes declared above.
    super(bindingComponent, root, 7, (FilterDateRangeLayoutBinding)bindings[4], (FilterSpinnerLayoutBinding)bindings[6], (FilterStatusLayoutBinding)bindings[3], (FilterMonthYearLayoutBinding)bindings[2], (FragmentContainerView)bindings[7], (FilterSpinnerLayoutBinding)bindings[5]);
    setContainedBinding(this.layoutDate);
    setContainedBinding(this.layoutMarketLevel);
    setContainedBinding(this.layoutStatus);
    setContainedBinding(this.layoutButtons);
    this.scrollView = (NestedScrollView)bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout)bindings[1];
    this.contentLayout.setTag(null);
    setContainedBinding(this.layoutRoute);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Each child callback reacts only to field id 0 by setting its own bit and returning true. Bits
   * 0x1, 0x4, 0x8, 0x10 and 0x20 appear in no mask in executeBindings, so their only effect is the
   * rebind, which re-executes the children.
   */
  private boolean onSpinnerChanged(FilterDateRangeLayoutBinding binding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  private boolean onSpinnerTwoChanged(FilterSpinnerLayoutBinding binding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x20;
        return true;
      }
    }
    return false;
  }
  
  private boolean onTopFilterChanged(FilterStatusLayoutBinding binding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }
  
  private boolean onStatusFilterChanged(FilterMonthYearLayoutBinding binding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onDateFilterChanged(FilterSpinnerLayoutBinding binding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Fires when the LiveData registered at local id 1 emits. Bit 0x2 is in both date masks, so both
   * dates are read again.
   */
  private boolean onDateRangeLiveDataChanged(LiveData<DateRange> liveData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  /**
   * A whole-object change sets 0x40 and refreshes both dates. Property 193 sets 0x100, which only
   * the start-date mask 0x5C2 contains, and property 55 sets 0x200, which only the end-date mask
   * 0x6C2 contains.
   */
  private boolean onDateRangeChanged(DateRange dateRange, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x40;
        return true;
      }
    }
    if (fieldId == 193) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x100;
        return true;
      }
    }
    if (fieldId == 55) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x200;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Ids 1 and 6 are the LiveData and the DateRange it holds, both registered in executeBindings;
   * the other ids are cast to the child binding types. Any id not listed returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    default: 
      return false;
    case 6: 
      return onDateRangeChanged((DateRange)object, fieldId);
    case 5: 
      return onSpinnerTwoChanged((FilterSpinnerLayoutBinding)object, fieldId);
    case 4: 
      return onTopFilterChanged((FilterStatusLayoutBinding)object, fieldId);
    case 3: 
      return onDateFilterChanged((FilterSpinnerLayoutBinding)object, fieldId);
    case 2: 
      return onSpinnerChanged((FilterDateRangeLayoutBinding)object, fieldId);
    case 1: 
      return onDateRangeLiveDataChanged((LiveData)object, fieldId);
    case 0: 
      return onStatusFilterChanged((FilterMonthYearLayoutBinding)object, fieldId);
    }
  }
  
  /**
   * Forwards the owner to all five included layouts so that their observers share this lifecycle.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutButtons.setLifecycleOwner(lifecycleOwner);
    this.layoutStatus.setLifecycleOwner(lifecycleOwner);
    this.layoutDate.setLifecycleOwner(lifecycleOwner);
    this.layoutRoute.setLifecycleOwner(lifecycleOwner);
    this.layoutMarketLevel.setLifecycleOwner(lifecycleOwner);
  }
  
  /**
   * Bit 0x80 lies in every date mask, so the next pass fetches the new model's LiveData; 219 is
   * the property id announced to outer observers.
   */
  @Override
  public void setViewModel(MarketApprovalViewModel dateRangeViewModel)
  {
    this.dateRangeViewModel = dateRangeViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x80;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      // Taking a snapshot and clearing it under the lock keeps the bits set during this pass for
      // the next one.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    MarketApprovalViewModel viewModel = this.dateRangeViewModel;
    Calendar startDate = null;
    Calendar endDate;
    // 0x7C2 is the union of every bit that can move a date: the model (0x80), the LiveData (0x2),
    // the DateRange (0x40, 0x100, 0x200) and full invalidation (0x400).
    if ((dirty & 0x7C2) != 0L)
    {
      LiveData<? extends DateRange> dateRangeLiveData;
      if (viewModel != null) {
        dateRangeLiveData = viewModel.getMarketLevelsLiveData();
      } else {
        dateRangeLiveData = null;
      }
      // Moves the observer at local id 1 to the current LiveData, or removes it when the model or
      // the LiveData is null.
      updateLiveDataRegistration(1, dateRangeLiveData);
      DateRange dateRange;
      if (dateRangeLiveData != null) {
        dateRange = dateRangeLiveData.getValue();
      } else {
        dateRange = null;
      }
      // The DateRange is observed at id 6 so that its property changes reach onDateRangeChanged.
      updateRegistration(6, dateRange);
      // Worked case: with only 0x100 dirty, 0x5C2 hits and 0x6C2 misses. startDate is read and
      // pushed, while endDate stays null and setEndDate is skipped. A null DateRange pushes null
      // for whichever side is dirty.
      if ((dirty & 0x5C2) != 0L && dateRange != null) {
        startDate = dateRange.getStartDate();
      }
      if ((dirty & 0x6C2) != 0L && dateRange != null) {
        endDate = dateRange.getEndDate();
      } else {
        endDate = null;
      }
    }
    else
    {
      endDate = null;
    }
    if ((dirty & 0x5C2) != 0L) {
      this.layoutDate.setStartDate(startDate);
    }
    if ((dirty & 0x6C2) != 0L) {
      this.layoutDate.setEndDate(endDate);
    }
    // Both spinner labels come from string resources and are written only on full invalidation.
    if ((dirty & 0x400) != 0L)
    {
      this.layoutMarketLevel.setSelectedValue(getRoot().getResources().getString(R.string.market_level));
      this.layoutRoute.setSelectedValue(getRoot().getResources().getString(R.string.sync_prescription_type));
    }
    // Every child runs after this binding's writes, so values pushed into layoutDate are
    // applied in the same pass.
    ViewDataBinding.executeBindingsOn(this.layoutButtons);
    ViewDataBinding.executeBindingsOn(this.layoutStatus);
    ViewDataBinding.executeBindingsOn(this.layoutDate);
    ViewDataBinding.executeBindingsOn(this.layoutRoute);
    ViewDataBinding.executeBindingsOn(this.layoutMarketLevel);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // The binding is pending if it has its own dirty bits or if any of the five children has work.
    return this.layoutButtons.hasPendingBindings() ? true : this.layoutStatus.hasPendingBindings() ? true : this.layoutDate.hasPendingBindings() ? true : this.layoutRoute.hasPendingBindings() ? true : this.layoutMarketLevel.hasPendingBindings() ? true : false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Setting 0x400 alone suffices because it belongs to every mask in executeBindings.
      this.dirtyFlags = 1024L;
    }
    this.layoutButtons.invalidateAll();
    this.layoutStatus.invalidateAll();
    this.layoutDate.invalidateAll();
    this.layoutRoute.invalidateAll();
    this.layoutMarketLevel.invalidateAll();
    requestRebind();
  }
}
