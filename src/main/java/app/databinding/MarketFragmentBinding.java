/*
 * Binds a card layout that has no data expressions. The card root and one id-only container are
 * taken from the inflated view, and the dirty-flag logic only tracks a single full-bind bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class MarketFragmentBinding extends LinearContainerBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The container is the only other mapped view, at index 1, and it is handed to the superclass.
    sViewsWithIds.put(R.id.ll_market, 1);
  }

  private final CardView cardView;
  private long mDirtyFlags = -1L;

  public MarketFragmentBinding(
          DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
  }

  private MarketFragmentBinding(
          DataBindingComponent bindings, View root, Object[] objects) {
    super(bindings, root, 0, (LinearLayout) objects[1]);
    cardView = (CardView) objects[0];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this class uses, and it only marks that a pass is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
                                      int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a pass only clears the flags, which makes hasPendingBindings return
    // false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
