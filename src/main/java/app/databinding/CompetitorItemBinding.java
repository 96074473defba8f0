/*
 * Binds one competitor entry into a row: a LinearLayout root, a TextView that shows the item's
 * name, and a remove ImageView handed to the base binding. setItem stores the item, marks it dirty
 * and schedules a rebind. executeBindings then copies the name into the TextView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.model3.CompetitorItem;

public class CompetitorItemBinding extends SelectedCompetitorItemBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit 1 marks a new item from setItem and bit 2 a full rebind; the invalidateAll call in the
   * constructor replaces this starting value with 2.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_remove_competitor, 2);
  }

  private final LinearLayout mboundView0;
  private final TextView mboundView1;

  public CompetitorItemBinding(DataBindingComponent bindingComponent, View root) {
    // The array has three slots: 0 is the root row, 1 the name text and 2 the remove icon found
    // through the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CompetitorItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setItem(CompetitorItem Position) {
    this.mposition = Position;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing inside the item is observed, so the text changes only after setItem or
    // invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    CompetitorItem position = mposition;
    String positionName = null;
    // Mask 3 catches either bit. For example, after setItem alone the flags are 1, 1 & 3 is
    // nonzero, and the name is rewritten.
    long positionChanged = dirtyFlags & 3L;

    if (positionChanged != 0L && position != null) {
      // read position.name
      positionName = position.getName();
    }
    if (positionChanged != 0L) {
      // A null item leaves positionName null, so the text is cleared rather than left showing the
      // previous name.
      this.mboundView1.setText(positionName);
    }
  }
}
