/*
 * Binds the prescription list filter dialog to a PrescriptionFilterViewModel and a
 * PrescriptionStatusViewModel, keeping the from and to date labels and the user-role spinner's
 * visibility in step with their LiveData. Setters and change callbacks only set bits in dirtyFlags
 * under the instance lock and request a rebind. executeBindings later takes and clears those bits,
 * re-registers observers on the current LiveData and filter object, and writes only the views
 * whose bits are set. The two included spinner bindings share this binding's lifecycle owner,
 * invalidation and pending-binding state, and they run after its own views are written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.model2.ReportFilter;
import app.util2.DateUtils;
import app.prescription.filter.PrescriptionFilterViewModel;
import app.prescription.filter.PrescriptionStatusViewModel;

public class PrescriptionListFilterDialogFragmentBinding
  extends PrescriptionFilterBinding
{
  /**
   * Declares that the view in binding slot 1 hosts two included spinner layouts, which mapBindings
   * places in slots 4 and 5 of the ten-slot array.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Maps plain layout ids to slots 6 to 9 so that mapBindings can hand those views to the
   * superclass constructor.
   */
  private static final SparseIntArray viewsWithIds;
  /**
   * Holds the bit set of pending updates. It starts with every bit set, but the constructor's
   * invalidateAll replaces it with 0x200 alone, and that bit belongs to every refresh mask in
   * executeBindings.
   */
  private long dirtyFlags = -1L;
  private final NestedScrollView scrollView;
  private final LinearLayout contentLayout;
  
  static
  {
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    includedLayouts = includes;
    includes.setIncludes(1, new String[] { "filter_spinner_layout", "filter_spinner_layout" }, new int[] { 4, 5 }, new int[] { R.layout.filter_spinner_layout, R.layout.filter_spinner_layout });
    SparseIntArray ids = new SparseIntArray();
    viewsWithIds = ids;
    ids.put(R.id.iv_cancel, 6);
    ids.put(R.id.btn_done, 7);
    ids.put(R.id.spinner_approval_status, 8);
    ids.put(R.id.market_fragment_container, 9);
  }
  
  public PrescriptionListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings walks the inflated tree once and returns an array indexed as declared in the
    // static block: slot 0 is the root scroll view and slot 1 the content layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
  }
  
  private PrescriptionListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 5 is the number of local observable ids, 0 to 4, which are the ids onFieldChange
    // dispatches on; the casts must follow the slot order set up in the static block.
    super(bindingComponent, root, 5, (Button)bindings[7], (ImageView)bindings[6], (FragmentContainerView)bindings[9], (FilterSpinnerLayoutBinding)bindings[5], (Spinner)bindings[8], (TextView)bindings[3], (TextView)bindings[2], (FilterSpinnerLayoutBinding)bindings[4]);
    this.scrollView = (NestedScrollView)bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout)bindings[1];
    this.contentLayout.setTag(null);
    // Registering the included bindings as children routes their rebind requests through this
    // binding.
    setContainedBinding(this.productPicker);
    this.fromDateView.setTag(null);
    this.toDateView.setTag(null);
    setContainedBinding(this.marketPicker);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind, so the views show view-model values
    // without any extra call.
    invalidateAll();
  }
  
  /**
   * All the callbacks below share one shape: field id 0 means the whole observed object changed,
   * so the matching bit is set under the lock and true is returned to trigger a rebind; any other
   * id is ignored. Bits 0x1 and 0x4, from the spinner children, appear in no mask, so their only
   * effect is the rebind that re-executes the children.
   */
  private boolean onFilterSpinnerChanged(FilterSpinnerLayoutBinding binding, int fieldId)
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
  
  /**
   * Bit 0x8 falls inside the loading mask 0x248, so an emission from the loading LiveData re-reads
   * its value.
   */
  private boolean onStatusLiveDataChanged(LiveData<Boolean> liveData, int fieldId)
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
  
  private boolean onSpinnerSelectionChanged(FilterSpinnerLayoutBinding binding, int fieldId)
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
  
  private boolean onDetailLiveDataChanged(LiveData<ReportFilter> liveData, int fieldId)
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
   * Besides a whole-object change (0x10), the filter reports property 193, which sets 0x80 and
   * refreshes only the to-date text, and property 55, which sets 0x100 and refreshes only the
   * from-date text.
   */
  private boolean onDetailChanged(ReportFilter filter, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10;
        return true;
      }
    }
    if (fieldId == 193) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x80;
        return true;
      }
    }
    if (fieldId == 55) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x100;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Dispatches on the local id under which the object was registered. Id 1 is the filter LiveData,
   * 4 the filter it holds, 3 the loading LiveData, and 0 and 2 are spinner layouts. An unknown id
   * returns false and causes no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0)
    {
      if (localFieldId != 1)
      {
        if (localFieldId != 2)
        {
          if (localFieldId != 3)
          {
            if (localFieldId != 4) {
              return false;
            }
            return onDetailChanged((ReportFilter)object, fieldId);
          }
          return onStatusLiveDataChanged((LiveData)object, fieldId);
        }
        return onFilterSpinnerChanged((FilterSpinnerLayoutBinding)object, fieldId);
      }
      return onDetailLiveDataChanged((LiveData)object, fieldId);
    }
    return onSpinnerSelectionChanged((FilterSpinnerLayoutBinding)object, fieldId);
  }
  
  /**
   * Forwards the owner to both included layouts so that their LiveData observers follow the same
   * lifecycle.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.marketPicker.setLifecycleOwner(lifecycleOwner);
    this.productPicker.setLifecycleOwner(lifecycleOwner);
  }
  
  /**
   * Setting 0x40 makes the next pass fetch the loading LiveData from the new model; 141 is the
   * property id announced to outer observers.
   */
  @Override
  public void setSharedViewModel(PrescriptionStatusViewModel approvalViewModel)
  {
    this.approvalViewModel = approvalViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x40;
    }
    notifyPropertyChanged(141);
    super.requestRebind();
  }
  
  /**
   * Setting 0x20, which lies in every date mask, makes the next pass fetch the filter LiveData
   * from the new model; 219 is the announced property id.
   */
  @Override
  public void setViewModel(PrescriptionFilterViewModel listViewModel)
  {
    this.listViewModel = listViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x20;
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
      // Taking a snapshot and clearing it under the lock means a change that arrives during the
      // bind sets fresh bits for the next pass instead of being lost.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PrescriptionFilterViewModel listViewModel = this.listViewModel;
    PrescriptionStatusViewModel approvalViewModel = this.approvalViewModel;
    Boolean loading = null;
    String toDateText;
    String fromDateText;
    // 0x3B2 gathers every bit that can change a date: the model (0x20), its LiveData (0x2), the
    // filter (0x10, 0x80, 0x100) and full invalidation (0x200).
    if ((dirty & 0x3B2) != 0L)
    {
      LiveData<ReportFilter> filterLiveData;
      if (listViewModel != null) {
        filterLiveData = listViewModel.getFilter();
      } else {
        filterLiveData = null;
      }
      // Moves the observer at local id 1 onto the current LiveData, or drops it when the model or
      // the LiveData is null, so that later emissions reach onDetailLiveDataChanged.
      updateLiveDataRegistration(1, filterLiveData);
      ReportFilter filter;
      if (filterLiveData != null) {
        filter = filterLiveData.getValue();
      } else {
        filter = null;
      }
      // The filter object itself is observed at id 4, so a property change inside it triggers
      // onDetailChanged without a new LiveData value.
      updateRegistration(4, filter);
      // Each date is formatted only when its own mask is hit, and a null filter passes null to
      // formatDate. For example, a lone 0x80 change recomputes toDateText, while fromDateText
      // stays null and its view is not touched.
      toDateText = (dirty & 0x2B2) != 0L ? DateUtils.formatDate(filter != null ? filter.getToDate() : null) : null;
      fromDateText = (dirty & 0x332) != 0L ? DateUtils.formatDate(filter != null ? filter.getFromDate() : null) : null;
    }
    else
    {
      fromDateText = null;
      toDateText = null;
    }
    // 0x248 covers the approval model (0x40), its loading LiveData (0x8) and full invalidation
    // (0x200).
    long loadingDirty = dirty & 0x248;
    if (loadingDirty != 0L)
    {
      LiveData<Boolean> loadingLiveData;
      if (approvalViewModel != null) {
        loadingLiveData = approvalViewModel.getLoading();
      } else {
        loadingLiveData = null;
      }
      updateLiveDataRegistration(3, loadingLiveData);
      if (loadingLiveData != null) {
        loading = loadingLiveData.getValue();
      }
    }
    // The spinners' fixed labels come from string resources and are written only on full
    // invalidation.
    if ((dirty & 0x200) != 0L)
    {
      this.productPicker.setSelectedValue(getRoot().getResources().getString(R.string.sync_prescription_type));
      this.marketPicker.setSelectedValue(getRoot().getResources().getString(R.string.user_role));
    }
    if ((dirty & 0x332) != 0L) {
      BindingAdapters.setLocalizedText(this.fromDateView, fromDateText);
    }
    if ((dirty & 0x2B2) != 0L) {
      BindingAdapters.setLocalizedText(this.toDateView, toDateText);
    }
    if (loadingDirty != 0L) {
      // Visibility follows the loading value, which stays null when either the model or its
      // LiveData is missing.
      BindingAdapters.setVisibleIfTrue(this.marketPicker.getRoot(), loading);
    }
    // The children run after this binding's own writes, so that their pending changes are applied
    // in the same pass.
    ViewDataBinding.executeBindingsOn(this.marketPicker);
    ViewDataBinding.executeBindingsOn(this.productPicker);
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
    // The binding counts as pending when it has any dirty bit of its own or when either included
    // layout still has work.
    return this.marketPicker.hasPendingBindings() ? true : this.productPicker.hasPendingBindings() ? true : false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Setting 0x200 alone is enough, because that bit is in every mask used by executeBindings.
      // The children are invalidated separately before the rebind is requested.
      this.dirtyFlags = 512L;
    }
    this.marketPicker.invalidateAll();
    this.productPicker.invalidateAll();
    requestRebind();
  }
}
