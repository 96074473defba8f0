/*
 * Binds a dashboard grid item made of an icon container, an image and a title text, all found by
 * id with no bound expressions. Its only state is mDirtyFlags, which invalidateAll sets to 0x1 and
 * executeBindings clears without touching any view. The image and the title are reached through
 * the parent's fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class DashboardFeaturesListItemBinding extends ImageRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are filled by id; slot 0 is the root LinearLayout, whose tag is cleared in the
    // constructor.
    sViewsWithIds.put(R.id.ll_icon, 1);
    sViewsWithIds.put(R.id.iv_grid_item_image, 2);
    sViewsWithIds.put(R.id.tv_grid_item_title, 3);
  }

  public DashboardFeaturesListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DashboardFeaturesListItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's order is image, icon container, title, so slots 2, 1 and 3 are passed in that
    // order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no local field change is ever handled.
    switch (localFieldId) {
    }
    return false;
  }
}
