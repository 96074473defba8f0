/*
 * Keeps a list screen's item count in step with the sites LiveData from a SiteListViewModel.
 * Setting the view model or a change in the LiveData value sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, reads the current list
 * and writes its size into tvCount. The empty-state views are set only on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.distribution.ProfileRecord;
import app.site2.SiteListViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class RefreshListBinding extends RefreshListBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Only the recycler and refresh views are found by id, in slots 5 and 4, which the private
   * constructor hands to the base class; slots 0 to 3 are the tagged views this class keeps.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.tv_refresh, 4);
  }
  
  private final LinearLayout llContainer;
  
  private final LinearLayout llEmpty;
  
  private final TextView tvCount;
  
  private final TextView tvEmpty;
  
  /**
   * Bit 0x1 is a list change, 0x2 a new view model and 0x4 a full invalidate; starting at -1
   * leaves every bit set until the first pass clears it.
   */
  private long dirtyFlags = -1L;
  
  public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  private RefreshListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, local field 0, which executeBindings fills with the sites LiveData
    // through updateLiveDataRegistration.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[5]
        , (TextView) bindings[4]
        );
    this.llContainer = (LinearLayout) bindings[0];
    this.llContainer.setTag(null);
    this.tvCount = (TextView) bindings[1];
    this.tvCount.setTag(null);
    this.llEmpty = (LinearLayout) bindings[2];
    this.llEmpty.setTag(null);
    this.tvEmpty = (TextView) bindings[3];
    this.tvEmpty.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets only the full-invalidate bit, which matches both the 0x7 and 0x4 masks, so the
            // next pass writes every view.
            dirtyFlags = 4;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the only registered field, so any other id is ignored and returns false.
            return onChangeListData((LiveData<List<ProfileRecord>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListData(LiveData<List<ProfileRecord>> ListData, int fieldId) {
    // Only fieldId 0 marks the list dirty and returns true; other ids change nothing and return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(SiteListViewModel viewModel) {
    super.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass marks a fresh bit for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int listSize = 0;
    List<ProfileRecord> viewModelListDataValue = null;
    SiteListViewModel viewModel = super.viewModel;
    LiveData<List<ProfileRecord>> viewModelListData = null;

    // Any of the three bits triggers a reread; for example, a list of 3 records sets listSize to
    // 3, while a null view model, a null LiveData or a null value leaves it at 0.
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelListData = viewModel.getSites();
            }
        // Registering the LiveData again with the latest value swaps the observer onto it, or
        // drops it when null, so later value changes come back through onFieldChange(0).
        updateLiveDataRegistration(0, viewModelListData);


        if (viewModelListData != null) {
            viewModelListDataValue = viewModelListData.getValue();
        }

        if (viewModelListDataValue != null) {
            listSize = viewModelListDataValue.size();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        BindingAdapters.setCodeText(this.tvCount, listSize);
    }
    // Reached only after invalidateAll or the initial -1 flags, not on list or view model changes.
    if ((dirtyFlags & 0x4L) != 0) {
        BindingAdapters.setVisibleIfTrue(this.llEmpty, Boolean.FALSE);
        BindingAdapters.setCodeText(this.tvEmpty, 0);
    }
  }
}
