/*
 * Binding for a tour-plan accompany row with a user-and-role text and a shift spinner.
 * executeBindings writes no views, so binding only tracks and clears dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;
import com.dalveno.seliconPlus.bizPharma.R;

public class AccompanyWithAddListItemBinding extends ZaltaRoBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The text and spinner are found by id in slots 1 and 2; slot 0, the root layout, comes from its
   * binding tag.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tv_user_and_role, 1);
    viewsWithIds.put(R.id.shift_spinner, 2);
  }

  private long dirtyFlags = -1L;

  public AccompanyWithAddListItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private AccompanyWithAddListItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (Spinner) bindings[2]
        , (TextView) bindings[1]
    );
    this.itemLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full refresh; hasPendingBindings reports true until executeBindings clears
      // it.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setDto(ZaltaRoAccompanyWithDTO dto) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and no change ever marks this binding
    // dirty.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false and no
    // view has been written.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
