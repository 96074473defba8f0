/*
 * Binds a saved-order list screen whose root LinearLayout holds an included summary-count layout
 * and a RecyclerView. It reads the saved-orders LiveData from the SavedOrderViewModel, observes it
 * through local field slot 0, and pushes the list size into the included binding as its count.
 * Dirty bits record what changed: 0x1 the list's LiveData emitted, 0x2 the included binding
 * changed, 0x4 a new view model was set, 0x8 everything must be redrawn. executeBindings takes and
 * clears those bits under the lock, then recomputes only what they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.distribution.DmsOrder;
import app.order.SavedOrderViewModel;

import java.util.List;

public class DmsSavedOrderListFragmentBinding extends RecyclerItemBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    // There are three binding slots: the root at 0, the list_summary_count_layout include at 1
    // (declared inside the root, hence setIncludes on index 0), and the recycler view at 2, which
    // is only looked up by id and never bound.
    sIncludes = new IncludedLayouts(3);
    String[] layouts = new String[]{"list_summary_count_layout"};
    int[] indexes = new int[]{1};
    int[] layoutIds = new int[]{R.layout.list_summary_count_layout};
    sIncludes.setIncludes(0, layouts, indexes, layoutIds);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  public DmsSavedOrderListFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DmsSavedOrderListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 matches onFieldChange: slot 0 for the saved-orders LiveData, slot 1 for
    // the included summary binding.
    super(bindingComponent, root, 2, (SummaryCountLayoutBinding2) bindings[1], (RecyclerView) bindings[2]);
    // Makes this binding the container of the include, so rebind requests from the include go
    // through this binding.
    setContainedBinding(this.summaryCountLayout);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flags with the full-refresh bit 0x8 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    // Pending work in the include counts too, so a caller waiting on this binding does not miss an
    // unrefreshed count.
    if (this.summaryCountLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 8L;
    }
    // The include is invalidated as well, because its own views are not covered by this binding's
    // flags.
    this.summaryCountLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeListData((LiveData<List<DmsOrder>>) object, fieldId);
      case 1:
        return onChangeSummaryInclude((SummaryCountLayoutBinding2) object, fieldId);
    }
    return false;
  }

  private boolean onChangeListData(LiveData<List<DmsOrder>> ListData, int fieldId) {
    // fieldId 0 means the whole observed object changed, here a new LiveData value; any other
    // property id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSummaryInclude(SummaryCountLayoutBinding2 SummaryInclude, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the include's LiveData observers follow the same lifecycle owner as this
    // screen.
    summaryCountLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setDataItem(SavedOrderViewModel DataItem) {
    this.dataItem = DataItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<List<DmsOrder>> listDataGetSavedOrders = null;
    SavedOrderViewModel dataItem = this.dataItem;
    int dataItemSavedOrdersSize0 = 0;
    java.util.List<app.distribution.DmsOrder> dataItemSavedOrders = null;

    // 0xd is 0x1 | 0x4 | 0x8, so a new list value, a new view model or a full refresh recomputes
    // the count; a change flagged only by 0x2 skips it.
    if ((dirtyFlags & 0xdL) != 0) {
        if (dataItem != null) {
          // read dataItem.savedOrders
          listDataGetSavedOrders = dataItem.getSavedOrders();
        }
        // Points slot 0 at the current LiveData, or at nothing when the view model is null, so
        // later emissions reach onChangeListData and set bit 0x1.
        updateLiveDataRegistration(0, listDataGetSavedOrders);

        if (listDataGetSavedOrders != null) {
          // read the current value of the saved orders
          dataItemSavedOrders = listDataGetSavedOrders.getValue();
        }

        // A null view model, a null LiveData or a LiveData with no value all leave the count at 0;
        // a list of 5 orders gives setCount(5).
        if (dataItemSavedOrders != null) {
          // read dataItemSavedOrders.size()
          dataItemSavedOrdersSize0 = dataItemSavedOrders.size();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.summaryCountLayout.setCount(dataItemSavedOrdersSize0);
    }
    // Runs the include's pending bindings on every pass, even when only bit 0x2 was set and no
    // count was pushed.
    ViewDataBinding.executeBindingsOn(summaryCountLayout);
  }
}
