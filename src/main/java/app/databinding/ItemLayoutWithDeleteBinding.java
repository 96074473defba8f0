/*
 * Binds two strings and a visibility flag to a list item row with a delete icon. Setters store a
 * value and set a dirty bit. executeBindings copies and clears the bits, then updates only the
 * views whose own bit or the full-bind bit 0x8 is set: 0x1 drives the icon, 0x2 the primary text
 * and 0x4 the secondary text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.seliconPlus.bizPharma.R;

public class ItemLayoutWithDeleteBinding extends ItemWithDeleteBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gl, 4);
  }

  private final ConstraintLayout rootLayout;
  /**
   * Starts at -1, but the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public ItemLayoutWithDeleteBinding(
          DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemLayoutWithDeleteBinding(
          DataBindingComponent bindings, View root, Object[] objects) {
    super(
            bindings,
            root,
            0,
            (Guideline) objects[4],
            (ImageView) objects[2],
            (TextView) objects[3],
            (TextView) objects[1]);
    this.icon.setTag(null);
    rootLayout = (ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // No observable slots exist, so only this binding's own bits count.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
                                      int fieldId) {
    // Zero observable slots were passed to the superclass, so no field change ever needs a rebind.
    return false;
  }

  @Override
  public void setSubtitle(String SubtitleValue) {
    this.subTitle = SubtitleValue;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setTitle(String TitleValue) {
    this.title = TitleValue;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(200);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // No setter in this class sets bit 0x1, so here the icon's visibility is refreshed on a full
    // bind through the 0x9 mask.
    boolean expanded = this.expanded;
    String subtitleValue = this.subTitle;
    String titleValue = this.title;

    long subtitleMask = dirtyFlags & 0xaL;
    long titleMask = dirtyFlags & 0xcL;

    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapters.setVisibleIfTrue(this.icon, expanded);
    }
    if (subtitleMask != 0) {
      // SubtitleValue goes to primaryText and TitleValue goes to secondaryText.
      BindingAdapters.setStringOrHide(this.primaryText, subtitleValue);
    }
    if (titleMask != 0) {
      BindingAdapters.setLocalizedText(this.secondaryText, titleValue);
    }
  }
}
