/*
 * Binds a brand title row whose only bound value is the date count string, shown through tvTitle.
 * setDateCount stores the value, sets bit 0x1 and requests a rebind, and executeBindings writes it
 * when that bit or the full-invalidate bit 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class TalbeVelBrandWiseBrandTitleBinding extends TalbeVelBrandWiseBrandTitleBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tvDateCount is located by id in slot 2 and passed to the base class but never written here;
    // the count text goes to tvTitle.
    sViewsWithIds.put(R.id.tv_date_count, 2);
  }
  
  private long dirtyFlags = -1L;
  
  public TalbeVelBrandWiseBrandTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private TalbeVelBrandWiseBrandTitleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 0 and 1 are the tagged container and title; their tags are cleared just after.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.llContainer.setTag(null);
    this.tvTitle.setTag(null);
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
            // 4 is bit 0x4, which matches the 0x5 mask, so a full invalidate rewrites the title.
            dirtyFlags = 4;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void setDateCount(String DateCount) {
    this.dateCount = DateCount;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(202);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String DateCount = null;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    DateCount = dateCount;
    // Mask 0x5 is a new date count or a full invalidate; the field is read after the bits are
    // cleared, so a later setDateCount schedules another pass.
    if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setLocalizedText(this.tvTitle, DateCount);
    }
  }
}
