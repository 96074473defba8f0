/*
 * Binds an order summary screen to two totals, a date-range filter text and the view model's
 * LiveData list of summaries. Each setter stores its value, sets one bit (0x2 amount, 0x4 count,
 * 0x8 filter, 0x10 view model) and requests a rebind. The LiveData reports through local field 0
 * as bit 0x1, and 0x20 marks a full invalidation. executeBindings pairs each bit with 0x20 to
 * decide which texts to format, and the list's emptiness decides which of the no-data note and the
 * list views are shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.ordersummary.OrderSummaryViewModel;
import com.dalveno.generic.dto.dms.DmsOrderSummaryDto;
import com.dalveno.seliconPlus.bizPharma.R;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.List;

/** Data binding for DMS order summary. */
public class DmsOrderSummaryBinding extends ChemistOrderSummaryBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable private static final SparseIntArray SPARSE_VIEWS;

  static {
    INCLUDES = null;
    // ll_no_data and ivFilter have no binding tags, so mapBindings finds them by id and places
    // them in slots 7 and 8.
    SPARSE_VIEWS = new SparseIntArray();
    SPARSE_VIEWS.put(R.id.ll_no_data, 7);
    SPARSE_VIEWS.put(R.id.ivFilter, 8);
  }

  // views
  @NonNull private final ScrollView scrollView;
  @NonNull private final LinearLayout emptyContainer;
  @NonNull private final ConstraintLayout listContainer;
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x20.
   */
  private long dirtyFlags = -1;

  public DmsOrderSummaryBinding(@NonNull DataBindingComponent callback, @NonNull View root) {
    this(
        callback,
        root,
        ViewDataBinding.mapBindings(
            callback, root, 9, INCLUDES, SPARSE_VIEWS));
  }

  private DmsOrderSummaryBinding(
      @NonNull DataBindingComponent callback,
      @NonNull View root,
      @NonNull Object[] bindings) {
    // noDataView is the view in slot 7, the note shown when there are no summaries.
    super(
        callback,
        root,
        1
        ,
        (ImageView) bindings[8],
        (LinearLayout) bindings[6],
        (View) bindings[7],
        (TextView) bindings[4],
        (TextView) bindings[1],
        (TextView) bindings[3]);
    // initialize components
    this.noDataView.setTag(null);
    // This class keeps slots 0, 2 and 5, and the base class took the rest; each tag that
    // mapBindings used is cleared.
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.listContainer = (ConstraintLayout) bindings[2];
    this.listContainer.setTag(null);
    this.emptyContainer = (LinearLayout) bindings[5];
    this.emptyContainer.setTag(null);
    this.totalAmountText.setTag(null);
    this.filterView.setTag(null);
    this.totalCountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own bits matter, because it has no included layouts.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }

    requestRebind();
  }

  @Override
  public void setDateRangeText(@Nullable String filterText) {
    // Stores the text shown in filterView; bit 0x8 limits the next pass to the setTextOrHide call
    // for that view.
    this.filterText = filterText;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public void setTotalAmount(@Nullable Integer totalAmount) {
    // Bit 0x2 reruns only the total-amount formatting, through mask 0x22.
    this.totalAmount = totalAmount;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(206);
    super.requestRebind();
  }

  @Override
  public void setTotalCount(@Nullable Integer totalCount) {
    // Bit 0x4 reruns only the total-count formatting, through mask 0x24.
    this.totalCount = totalCount;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(208);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable OrderSummaryViewModel orders) {
    // Bit 0x10 makes the next pass call getSummaries again and move the LiveData observation to
    // the new view model's list.
    this.viewModel = orders;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onOrdersChanged((LiveData<List<DmsOrderSummaryDto>>) object, fieldId);
    }
    return false;
  }

  /**
   * Called when the observed LiveData emits, with field id 0; bit 0x1 refreshes the three
   * visibility views.
   */
  private boolean onOrdersChanged(LiveData<List<DmsOrderSummaryDto>> liveData, int fieldId) {
    switch (fieldId) {
      case 0x0:
        {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the bits under the lock, so bits set during this pass start another pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    Integer totalAmount = this.totalAmount;
    Integer totalCount = this.totalCount;
    String filterText = this.filterText;
    OrderSummaryViewModel orders = this.viewModel;
    List<DmsOrderSummaryDto> ordersSummariesValue = null;

    long totalAmountDirtyFlags = 0x22L & dirtyFlags;
    String strOrderSummaryTotalAmountVaCount;
    if (totalAmountDirtyFlags != 0) {
      // safeUnbox maps a null total to 0, so setTotalAmount(null) still shows the amount label
      // formatted with 0.
      int totalAmountInt = ViewDataBinding.safeUnbox(totalAmount);
      strOrderSummaryTotalAmountVaCount =
          DialogUtils
              .formatCount(
                  getRoot().getContext(),
                  this.totalAmountText
                      .getResources()
                      .getString(R.string.order_summary_total_amount),
                  totalAmountInt);
    } else {
      strOrderSummaryTotalAmountVaCount = null;
    }

    long totalCountDirtyFlags = 0x24L & dirtyFlags;
    String strOrderTotalCountVaCount;
    if (totalCountDirtyFlags != 0) {
      int totalCountInt = ViewDataBinding.safeUnbox(totalCount);
      strOrderTotalCountVaCount =
          DialogUtils
              .formatCount(
                  getRoot().getContext(),
                  this.totalCountText
                      .getResources()
                      .getString(R.string.order_total_count),
                  totalCountInt);
    } else {
      strOrderTotalCountVaCount = null;
    }

    long filterTextDirtyFlags = 0x28L & dirtyFlags;
    boolean listIsEmptyOrdersNullOrdersSummaries = false;
    // 0x31 matches the LiveData bit, the view model bit or full invalidation.
    long ordersDirtyFlags = dirtyFlags & 0x31L;
    boolean listIsNotEmptyOrdersNullOrdersSummaries;
    if (ordersDirtyFlags != 0) {
      LiveData<List<DmsOrderSummaryDto>> ordersSummaries;
      if (orders != null) {
        // read orders.summaries
        ordersSummaries = orders.getSummaries();
      } else {
        ordersSummaries = null;
      }
      // Observes the LiveData as local field 0 under this binding's lifecycle owner; a null source
      // drops the observation.
      updateLiveDataRegistration(0, ordersSummaries);
      if (ordersSummaries != null) {
        // getValue may still be null before the first emission, and both emptiness checks receive
        // that value.
        ordersSummariesValue = ordersSummaries.getValue();
      }
      listIsEmptyOrdersNullOrdersSummaries = CollectionUtils.isEmptyList(ordersSummariesValue);
      listIsNotEmptyOrdersNullOrdersSummaries = CollectionUtils.isNotEmptyList(ordersSummariesValue);
    } else {
      listIsNotEmptyOrdersNullOrdersSummaries = false;
    }

    if (ordersDirtyFlags != 0) {
      // noDataView follows the empty flag, while listContainer and emptyContainer follow the
      // non-empty flag.
      BindingAdapters.setViewEnabled(this.noDataView, listIsEmptyOrdersNullOrdersSummaries);
      BindingAdapters.setViewEnabled(this.listContainer, listIsNotEmptyOrdersNullOrdersSummaries);
      BindingAdapters.setViewEnabled(this.emptyContainer, listIsNotEmptyOrdersNullOrdersSummaries);
    }
    // Each text is written only when its own bit or 0x20 was set, so a filter change alone leaves
    // both totals untouched.
    if (totalAmountDirtyFlags != 0) {
      this.totalAmountText.setText(strOrderSummaryTotalAmountVaCount);
    }
    if (filterTextDirtyFlags != 0) {
      BindingAdapters.setTextOrHide(this.filterView, filterText);
    }
    if (totalCountDirtyFlags != 0) {
      this.totalCountText.setText(strOrderTotalCountVaCount);
    }
  }
}
