/*
 * Binds a user-selection dialog layout whose title, done and cancel chips, user count, search view
 * and recycler are found by id and handed to the base class. No fields are observed and
 * executeBindings writes no views. It only clears dirtyFlags, so the views are set up wholly by
 * whatever code uses the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

import app.daldeno.UserListViewModel;

public class UserWithRoleListDialogFragmentBinding extends UserWithRoleListDialogFragmentBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 6 are id-located views; slot 0 is the tagged root layout kept in llRoot.
    sViewsWithIds.put(R.id.tv_add_route_title, 1);
    sViewsWithIds.put(R.id.cp_done, 2);
    sViewsWithIds.put(R.id.cp_cancel, 3);
    sViewsWithIds.put(R.id.tv_total_users, 4);
    sViewsWithIds.put(R.id.search_view, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }
  
  private final LinearLayout llRoot;
  
  private long dirtyFlags = -1L;
  
  public UserWithRoleListDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  
  private UserWithRoleListDialogFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (Chip) bindings[3]
        , (Chip) bindings[2]
        , (RecyclerView) bindings[6]
        , (SearchView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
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
            // Only sets the full-invalidate bit; the pass it requests writes nothing but clears
            // the bits.
            dirtyFlags = 4;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void setViewModel(UserListViewModel viewModel) {
  }
  
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the bits under the lock makes hasPendingBindings return false after the first
        // pass.
        dirtyFlags = 0;
    }
  }
}
