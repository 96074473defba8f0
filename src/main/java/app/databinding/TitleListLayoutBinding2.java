/*
 * Binds a card row that shows a label and a checked icon. setRequired, setTitle, setExpanded and
 * setShowDivider store their value in the base class, set a dirty bit and request a rebind.
 * executeBindings then updates only the view whose bit, or the full-invalidate bit 0x4, is set. No
 * observable fields are registered, so changes arrive only through these setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

public class TitleListLayoutBinding2 extends TitleListLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The data container is found only by id in slot 3 and passed to the base class unbound; slots
    // 0 to 2 are tagged views.
    sViewsWithIds.put(R.id.ll_data, 3);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView cardRoot;
  @NonNull
  private final TextView tvLabel;
  @NonNull
  private final View divider;

  /**
   * Bits are 0x1 checked, 0x2 label, 0x4 full invalidate, 0x8 expanded and 0x10 showDivider.
   */
  private long dirtyFlags = -1L;

  public TitleListLayoutBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TitleListLayoutBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so nothing is observed and onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        );
    this.btnSelect.setTag(null);
    this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
    this.cardRoot.setTag(null);
    this.tvLabel = (TextView) bindings[1];
    this.tvLabel.setTag(null);
    this.divider = (View) bindings[4];
    this.divider.setTag(null);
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
            dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setRequired(boolean Checked) {
    // The field is written before the dirty bit, so the pass this schedules reads the new value.
    this.checked = Checked;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(144);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable java.lang.String Label) {
    this.label = Label;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(202);
    super.requestRebind();
  }

  @Override
  public void setExpanded(@Nullable Boolean Expanded) {
    this.expanded = Expanded;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.expanded);
    super.requestRebind();
  }

  @Override
  public void setShowDivider(@Nullable Boolean ShowDivider) {
    this.showDivider = ShowDivider;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.showDivider);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Fields are copied into locals once so both views see one consistent snapshot.
    boolean Checked = checked;
    java.lang.String Label = label;
    Boolean Expanded = expanded;
    Boolean ShowDivider = showDivider;

    // Mask 0x5 is the checked bit or a full invalidate; for example, after setChecked(true) only
    // the icon's visibility is updated.
    if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.btnSelect, Checked);
    }
    // Mask 0x6 is the label bit or a full invalidate, so a label change leaves the icon untouched.
    if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setLocalizedText(this.tvLabel, Label);
    }
    // The content and the divider show unless their flag was set false.
    if ((dirtyFlags & 0xcL) != 0) {
            this.contentContainer.setVisibility(Boolean.FALSE.equals(Expanded) ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x14L) != 0) {
            this.divider.setVisibility(Boolean.FALSE.equals(ShowDivider) ? View.GONE : View.VISIBLE);
    }
  }
}
