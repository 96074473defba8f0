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

import app.distribution.CustomerVisitPlan;
import app.order2.ChemistListViewModel;

import java.util.List;

/**
 * Binding of saved_order_list_fragment: the number of saved orders in the included count layout
 * above the list, which the screen fills itself.
 */
public class SavedOrderListFragmentBinding extends HeaderRecyclerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // bit 0: saved orders LiveData, bit 1: included layout, bit 2: view model, bit 3: full rebind
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  static {
    // The root at 0, the included count layout at 1 and the recycler view at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"list_summary_count_layout"},
        new int[] {1},
        new int[] {R.layout.list_summary_count_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  public SavedOrderListFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SavedOrderListFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (SummaryCountLayoutBinding2) bindings[1]
        , (RecyclerView) bindings[2]
        );
    setContainedBinding(this.header);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ChemistListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelChemists((LiveData<List<CustomerVisitPlan>>) object, fieldId);
      case 1 :
        return onChangeHeader((SummaryCountLayoutBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelChemists(LiveData<List<CustomerVisitPlan>> ViewModelChemists, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeHeader(SummaryCountLayoutBinding2 Header, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 2L;
          return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ChemistListViewModel viewModel = this.viewModel;
    int viewModelChemistsSize = 0;
    // 13 = 1 + 4 + 8: saved orders, view model or full rebind.
    long viewModelChanged = dirtyFlags & 13L;

    if (viewModelChanged != 0L) {
        List<CustomerVisitPlan> viewModelChemistsValue = null;
        LiveData<List<CustomerVisitPlan>> viewModelChemists = null;
        if (viewModel != null) {
          // read viewModel.chemists
          viewModelChemists = viewModel.getChemists();
        }
        updateLiveDataRegistration(0, viewModelChemists);

        if (viewModelChemists != null) {
          // read viewModel.chemists.value
          viewModelChemistsValue = viewModelChemists.getValue();
        }
        if (viewModelChemistsValue != null) {
          viewModelChemistsSize = viewModelChemistsValue.size();
        }
    }
    if (viewModelChanged != 0L) {
      this.header.setCount(viewModelChemistsSize);
    }
    executeBindingsOn(header);
  }
}
