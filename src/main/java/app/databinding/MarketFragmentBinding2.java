/*
 * Binds the market screen's filter area. A filter view model's LiveData of FilterCriteria drives
 * the from and to dates of an included date-range layout, while a month-year layout and a status
 * layout are also included and kept in step. The view model setter, the LiveData, the criteria
 * object and the three child bindings each report into dirtyFlags. executeBindings then re-reads
 * the criteria, pushes only the dates whose bits are set, and always flushes the children.
 * Lifecycle owner, invalidation and the pending-bindings check are all passed down to the three
 * children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

import app.model2.FilterCriteria;
import app.melsavan.SynoRioFilterViewModel;

/**
 * Mobile application <b>Market fragment</b>
 */
public class MarketFragmentBinding2 extends FragmentContainerBinding5 {
  /**
   * Slot 1 includes three layouts placed in slots 2 to 4. The fragment container is found by id in
   * slot 5, and slot 0 is the root scroll view.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  private static final SparseIntArray sViewsWithIds;
  private final android.widget.ScrollView scrollRoot;
  private final android.widget.LinearLayout contentLayout;
  /**
   * Bits 0x1, 0x2 and 0x8 come from the month-year, status and date-range children, and 0x4 from
   * the filter LiveData. Bit 0x10 comes from the criteria as a whole and 0x20 from setViewModel.
   * Bits 0x40 and 0x80 come from two criteria properties, and 0x100 from invalidateAll.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes.setIncludes(
        1, new String[]{"filter_top_layout", "filter_status_layout", "filter_date_range_layout"}
        , new int[]{2, 3, 4}
        , new int[]{R.layout.filter_top_layout
        , R.layout.filter_status_layout
        , R.layout.filter_date_range_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.market_fragment_container, 5);
  }
  public MarketFragmentBinding2(DataBindingComponent bindingComponent,
                                View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MarketFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local field ids, 0 to 4, are reserved, matching the cases in onFieldChange.
    super(
        bindingComponent,
        root,
        5,
        (FilterDateRangeLayoutBinding) bindings[4],
        (FilterStatusLayoutBinding) bindings[3],
        (FilterMonthYearLayoutBinding) bindings[2],
        (androidx.fragment.app.FragmentContainerView) bindings[5]);
    setContainedBinding(this.dateSection);
    setContainedBinding(this.statusSection);
    setContainedBinding(this.actionButtons);
    this.scrollRoot = (android.widget.ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Children get the same owner so their own LiveData bindings follow this screen's lifecycle.
    this.actionButtons.setLifecycleOwner(lifecycleOwner);
    this.statusSection.setLifecycleOwner(lifecycleOwner);
    this.dateSection.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void setViewModel(SynoRioFilterViewModel value) {
    this.item = value;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    LiveData<FilterCriteria> filter = null;
    Calendar fromDate = null;
    Calendar toDate = null;
    FilterCriteria criteria = null;

    long dirty;
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    SynoRioFilterViewModel item = this.item;


    // Mask 0x1f4 covers every bit that can change the dates. Child bits 0x1, 0x2 and 0x8 are
    // outside it and only lead to the child flush at the end.
    if ((dirty & 0x1f4L) != 0) {

      if (item != null) {
        filter = item.getFilter();
      }
      // Both registrations are refreshed each pass, so observation follows the current LiveData
      // and its current FilterCriteria, or stops when either is null.
      updateLiveDataRegistration(2, filter);


      if (filter != null) {
        criteria = filter.getValue();
      }
      updateRegistration(4, criteria);


      // Mask 0x174 differs from 0x1b4 only in 0x40 versus 0x80. For example, a criteria change
      // reported with id 193 sets 0x40: 0x40 & 0x174 is nonzero, so the from date is pushed, while
      // 0x40 & 0x1b4 is 0, so the to date is left alone.
      if ((dirty & 0x174L) != 0) {

        if (criteria != null) {
          fromDate = criteria.getFromDate();
        }
      }

      if ((dirty & 0x1b4L) != 0) {

        if (criteria != null) {
          toDate = criteria.getToDate();
        }
      }

    }
    if ((dirty & 0x174L) != 0) {
      this.dateSection.setStartDate(fromDate);
    }
    if ((dirty & 0x1b4L) != 0) {
      this.dateSection.setEndDate(toDate);
    }
    // Children are flushed on every pass after the dates are set, so the new dates reach the
    // date-range layout's views within this pass.
    executeBindingsOn(this.actionButtons);
    executeBindingsOn(this.statusSection);
    executeBindingsOn(this.dateSection);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any child also counts as pending here.
    return (this.actionButtons.hasPendingBindings())||(this.statusSection.hasPendingBindings())||(this.dateSection.hasPendingBindings());
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 lies in all three masks, so both dates are recomputed; the children are invalidated
      // as well.
      dirtyFlags = 0x100L;
    }
    this.actionButtons.invalidateAll();
    this.statusSection.invalidateAll();
    this.dateSection.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return olFilterMonthYearLayout((FilterMonthYearLayoutBinding) object, fieldId);
      case 1 :
        return olFilterStatusLayout((FilterStatusLayoutBinding) object, fieldId);
      case 2 :
        return olDateRange((LiveData<FilterCriteria>) object, fieldId);
      case 3 :
        return olFilterDateRangeLayout((FilterDateRangeLayoutBinding) object, fieldId);
      case 4 :
        return olItemFilterState((FilterCriteria) object, fieldId);
    }
    return false;
  }
  private boolean olFilterMonthYearLayout(FilterMonthYearLayoutBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }


    return false;
  }
  private boolean olFilterStatusLayout(FilterStatusLayoutBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }


    return false;
  }
  private boolean olDateRange(LiveData<FilterCriteria> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }


    return false;
  }
  private boolean olFilterDateRangeLayout(FilterDateRangeLayoutBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }


    return false;
  }
  private boolean olItemFilterState(FilterCriteria object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }

    // Only property ids 193 and 55 narrow the rebind to one date. Field id 0, a whole-object
    // change, sets 0x10, which both date masks include.
    if (fieldId == 193) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }

    if (fieldId == 55) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }


    return false;
  }

}
