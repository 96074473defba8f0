/*
 * Binds a list screen made of an included summary header and a RecyclerView, and feeds the header
 * the number of products in a view model's LiveData. setViewModel stores the model and marks it
 * dirty. executeBindings registers the model's products LiveData, so later list changes mark the
 * binding dirty again, then passes the list size to the header. The header binding is invalidated,
 * checked for pending work, given the same lifecycle owner and executed along with this one.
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

import app.distribution.CustomerProfile;
import app.order3.ProductListViewModel;

import java.util.List;

public class SummaryCountListBinding extends ListSummaryBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // bit 0: products LiveData, bit 1: included layout, bit 2: view model, bit 3: full rebind
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  static {
    // The root view at index 0 contains an included list_summary_count_layout, whose binding goes
    // into slot 1; the RecyclerView is found by id and goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"list_summary_count_layout"},
        new int[] {1},
        new int[] {R.layout.list_summary_count_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  public SummaryCountListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SummaryCountListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed slots: 0 for the products LiveData and 1 for the included header.
    super(bindingComponent, root, 2
        , (SummaryCountLayoutBinding2) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Making the header a contained binding lets this binding drive its execution.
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
    // A full refresh also refreshes everything the header binds.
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
  public void setViewModel(ProductListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner keeps any lifecycle-aware observation in the header on the same owner
    // as this binding.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProducts((LiveData<List<CustomerProfile>>) object, fieldId);
      case 1 :
        return onChangeIncludedLayout((SummaryCountLayoutBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProducts(LiveData<List<CustomerProfile>> ViewModelProducts, int fieldId) {
    // fieldId 0 means the list value changed; bit 1 makes the next pass recount.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
          return true;
      }
    }
    return false;
  }
  /**
   * A change reported by the header sets bit 2, which lies outside mask 13 below, so it does not
   * trigger a recount; the header's own updates still run through executeBindingsOn.
   */
  private boolean onChangeIncludedLayout(SummaryCountLayoutBinding2 IncludedLayout, int fieldId) {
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
    ProductListViewModel viewModel = mViewModel;
    int viewModelProductsSize = 0;
    // Mask 13 is 1 | 4 | 8, so a new list value, a new view model or a full rebind recomputes the
    // count.
    long viewModelChanged = dirtyFlags & 13L;

    if (viewModelChanged != 0L) {
        List<CustomerProfile> viewModelProductsValue = null;
        LiveData<List<CustomerProfile>> viewModelProducts;
        if (viewModel != null) {
          // read viewModel.products
          viewModelProducts = viewModel.getProducts();
        } else {
          viewModelProducts = null;
        }
        // Registering again on each pass follows the view model's current LiveData; a null view
        // model passes null and removes the previous observer.
        updateLiveDataRegistration(0, viewModelProducts);

        if (viewModelProducts != null) {
          // read viewModel.products.value
          viewModelProductsValue = viewModelProducts.getValue();
        }

        // A missing view model, LiveData or value leaves the count at 0; a list of five customer
        // profiles gives setCount(5).
        if (viewModelProductsValue != null) {
          viewModelProductsSize = viewModelProductsValue.size();
        }
    }
    if (viewModelChanged != 0L) {
      this.header.setCount(viewModelProductsSize);
    }
    // Runs the header's pending bindings on every pass, after its count has been set.
    executeBindingsOn(header);
  }
}
