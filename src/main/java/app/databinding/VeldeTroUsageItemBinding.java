/*
 * Fills one sample stock usage row. A usage report supplies the product display name and the
 * allocated, remaining and used quantities, and a separate title string fills a title view. Each
 * setter marks its own dirty bit and requests a rebind. executeBindings takes and clears the bits
 * and rewrites only the views whose bit, or the full-invalidation bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.VeldeTroUsageReportDTO;

import app.binding.adapters.BindingAdapters;
import app.util.ProductHelper;

/**
 * Mobile application list item binding to <b>sample stock usage</b>
 */
public class VeldeTroUsageItemBinding extends VeldeTroBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.TextView tvProductName;
  /**
   * Bit 0x1 is the title, 0x2 the usage report and 0x4 a full invalidation.
   */
  private long dirtyFlags = -1L;

  public VeldeTroUsageItemBinding(DataBindingComponent bindingComponent,
                                     View root) {
    // Slot 0 is the root layout and slot 1 the product name view kept here; slots 2 to 5 are the
    // views passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private VeldeTroUsageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[4]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvProductName = (android.widget.TextView) bindings[1];
    this.tvProductName.setTag(null);
    this.tvAllocated.setTag(null);
    this.tvRemaining.setTag(null);
    this.tvTitle.setTag(null);
    this.tvUsed.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTitle(String value) {
    this.title = value;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(121);
    super.requestRebind();
  }

  @Override
  public void setUsage(VeldeTroUsageReportDTO value) {
    this.usage = value;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    Double remaining = null;
    Double allocated = null;
    Double used = null;
    String productName = null;
    ProductDTO product = null;

    long dirty;
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    String titleText = this.title;
    VeldeTroUsageReportDTO item = this.usage;


    // Mask 0x6 is the usage bit or the invalidation bit. For example, setTitle alone leaves dirty
    // 0x1, so 0x1 & 0x6 is 0 and the quantity views are not rewritten.
    if ((dirty & 0x6L) != 0) {

      if (item != null) {
        remaining = item.getRemaining();
        allocated = item.getAllocated();
        product = item.getProduct();
        used = item.getUsed();
      }

      // The display name is built with the root view's context. A null report leaves product null,
      // and that null is still passed to the helper.
      productName = ProductHelper.getProductDisplayName(getRoot().getContext(), product);
    }
    if ((dirty & 0x6L) != 0) {
      BindingAdapters.setLocalizedText(this.tvProductName, productName);
      // The quantities are Double, so a missing value reaches the adapter as null.
      BindingAdapters.setDoubleCurrency(this.tvAllocated, allocated);
      BindingAdapters.setDoubleCurrency(this.tvRemaining, remaining);
      BindingAdapters.setDoubleCurrency(this.tvUsed, used);
    }
    // Mask 0x5 is the title bit or the invalidation bit.
    if ((dirty & 0x5L) != 0) {
      BindingAdapters.setLocalizedText(this.tvTitle, titleText);
    }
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
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
