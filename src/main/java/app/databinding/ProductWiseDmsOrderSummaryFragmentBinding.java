/*
 * Binds the product-wise order summary screen. The totals and the search text come from plain
 * setters, and the summary list comes from a LiveData on an OrderSummaryViewModel that decides
 * whether the empty-state views or the list container are shown. Each setter stores its value,
 * sets one dirty bit under the lock and requests a rebind. executeBindings clears the bits and
 * recomputes only the texts and visibilities whose masks are hit. With no included layouts,
 * pending and invalidation state is this binding's dirtyFlags alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.dms.DmsOrderSummaryDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

import app.binding.adapters.BindingAdapters;
import app.ordersummary.OrderSummaryViewModel;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

public class ProductWiseDmsOrderSummaryFragmentBinding
  extends ProductOrderSummaryBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  private final ScrollView mboundView3;
  private final ConstraintLayout mboundView2;
  private final LinearLayout listContainer;
  
  /**
   * There are no includes; the id map sends the no-data layout to slot 7 and the filter icon to
   * slot 8.
   */
  static
  {
    viewsWithIds.put(R.id.ll_no_data, 7);
    viewsWithIds.put(R.id.ivFilter, 8);
  }
  
  public ProductWiseDmsOrderSummaryFragmentBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }
  
  private ProductWiseDmsOrderSummaryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 7 is the no-data view, found by its id. The one local observable id is for the
    // summary LiveData.
    super(bindingComponent, root, 1, (ImageView)bindings[8], (LinearLayout)bindings[6], (View)bindings[7], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[3]);
    this.emptyLayout.setTag(null);
    this.mboundView3 = (ScrollView)bindings[0];
    this.mboundView3.setTag(null);
    this.mboundView2 = (ConstraintLayout)bindings[2];
    this.mboundView2.setTag(null);
    this.listContainer = (LinearLayout)bindings[5];
    this.listContainer.setTag(null);
    this.tvTotalAmount.setTag(null);
    this.tvSearchText.setTag(null);
    this.tvTotalQuantity.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Fires when the LiveData at local id 0 emits. Bit 0x1 is in the summaries mask 0x31.
   */
  private boolean onSummaryListChanged(LiveData<List<DmsOrderSummaryDto>> liveData, int fieldId)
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
  
  /**
   * Only local id 0 is ever registered, so any other id is ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    return onSummaryListChanged((LiveData)object, fieldId);
  }
  
  /**
   * Bit 0x8 refreshes only the search label; 37 is the property id announced to outer observers.
   */
  @Override
  public void setDateRangeText(String searchText)
  {
    this.searchText = searchText;
    synchronized (this)
    {
      this.dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  
  /**
   * Bit 0x2 feeds the amount mask 0x22.
   */
  @Override
  public void setTotalAmount(Double totalAmount)
  {
    this.totalAmount = totalAmount;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(206);
    super.requestRebind();
  }
  
  /**
   * Bit 0x4 feeds the quantity mask 0x24.
   */
  @Override
  public void setTotalQuantity(Integer totalQuantity)
  {
    this.totalQuantity = totalQuantity;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(210);
    super.requestRebind();
  }
  
  /**
   * Bit 0x10 makes the next pass fetch the summaries LiveData from the new model.
   */
  @Override
  public void setViewModel(OrderSummaryViewModel summaryViewModel)
  {
    this.summaryViewModel = summaryViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x10;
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
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Double totalAmount = this.totalAmount;
    Integer totalQuantity = this.totalQuantity;
    String searchText = this.searchText;
    OrderSummaryViewModel summaryViewModel = this.summaryViewModel;
    List<DmsOrderSummaryDto> summaries = null;
    // 0x22 is the amount bit plus full invalidation (0x20). For example, setTotalAmount(12.5) sets
    // 0x2, so this block formats 12.5 with the total-amount string while the quantity block is
    // skipped.
    long amountDirty = dirty & 0x22;
    String totalAmountText;
    if (amountDirty != 0L)
    {
      // safeUnbox turns a null amount into 0.0, so formatting always receives a number.
      double amount = ViewDataBinding.safeUnbox(totalAmount);
      totalAmountText = DialogUtils.formatAmount(getRoot().getContext(), this.tvTotalAmount.getResources().getString(R.string.order_summary_total_amount), amount);
    }
    else
    {
      totalAmountText = null;
    }
    long quantityDirty = dirty & 0x24;
    String totalQuantityText;
    if (quantityDirty != 0L)
    {
      int quantity = ViewDataBinding.safeUnbox(totalQuantity);
      totalQuantityText = DialogUtils.formatQuantity(getRoot().getContext(), this.tvTotalQuantity.getResources().getString(R.string.order_total_quantity_tv), quantity);
    }
    else
    {
      totalQuantityText = null;
    }
    long searchTextDirty = dirty & 0x28;
    boolean isEmpty = false;
    // 0x31 covers the model (0x10), the LiveData (0x1) and full invalidation; a null model or
    // LiveData leaves summaries null.
    long summariesDirty = dirty & 0x31;
    boolean hasSummaries;
    if (summariesDirty != 0L)
    {
      LiveData<List<DmsOrderSummaryDto>> summariesLiveData;
      if (summaryViewModel != null) {
        summariesLiveData = summaryViewModel.getSummaries();
      } else {
        summariesLiveData = null;
      }
      // Moves the observer at id 0 onto the current LiveData, or removes it when none is
      // available.
      updateLiveDataRegistration(0, summariesLiveData);
      if (summariesLiveData != null) {
        summaries = summariesLiveData.getValue();
      }
      isEmpty = CollectionUtils.isEmpty(summaries);
      hasSummaries = CollectionUtils.isNotEmpty(summaries);
    }
    else
    {
      hasSummaries = false;
    }
    // When the mask misses, no visibility is touched, so the false defaults above are never
    // written to the views.
    if (summariesDirty != 0L)
    {
      BindingAdapters.setVisibleIfTrue(this.emptyLayout, isEmpty);
      BindingAdapters.setVisibleIfTrue(this.mboundView2, isEmpty);
      BindingAdapters.setVisibleIfTrue(this.listContainer, hasSummaries);
    }
    if (amountDirty != 0L) {
      this.tvTotalAmount.setText(totalAmountText);
    }
    // The search label is written only when 0x8 or full invalidation is set.
    if (searchTextDirty != 0L) {
      BindingAdapters.setLocalizedText(this.tvSearchText, searchText);
    }
    if (quantityDirty != 0L) {
      this.tvTotalQuantity.setText(totalQuantityText);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // There are no child bindings to consult, so only this binding's own bits decide.
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x20 is in every mask (amount, quantity, search, summaries), so it forces a full refresh.
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }
}
