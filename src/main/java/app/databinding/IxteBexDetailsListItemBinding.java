/*
 * Binds one line of a doctor order's details: product name, unit price, quantity, discount percent
 * and total amount, each in its own TextView. The single variable ixteBex is set through
 * setIxteBex, which marks bit 0x1; invalidateAll marks 0x2, and executeBindings redraws all
 * five views when either bit is set. A null order or a product without a name passes null values
 * on to the adapters rather than skipping the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalveno.generic.dto.IxteBexDetailDTO;
import com.dalveno.generic.dto.ProductDTO;

import app.binding.adapters.BindingAdapters;

public class IxteBexDetailsListItemBinding extends IxteBexBinding2 {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  private final TextView mboundView1;

  private final TextView mboundView2;

  private final TextView mboundView3;

  private final TextView mboundView4;

  private final TextView mboundView5;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public IxteBexDetailsListItemBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots with no includes and no id-only views: the root and the five TextViews, all bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IxteBexDetailsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes no views and nothing is observed, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to locate this view; the same is done for each
    // view below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flags with the full-refresh bit 0x2 before the first bind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setIxteBex(IxteBexDetailDTO IxteBex) {
    this.ixteBex = IxteBex;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Double discountPercent = null;
    java.lang.Double totalAmount = null;
    java.lang.Double unitPrice = null;
    ProductDTO product = null;
    IxteBexDetailDTO ixteBex = this.ixteBex;
    java.lang.Double quantity = null;
    java.lang.String productName = null;

    // 0x3 covers both the new-order bit and the full-refresh bit, so all values are read together;
    // the DTO getters are only called when ixteBex is non-null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (ixteBex != null) {
          // read ixteBex.discountPercent
          discountPercent = ixteBex.getDiscountPercent();
          // read ixteBex.totalAmount
          totalAmount = ixteBex.getTotalAmount();
          // read ixteBex.unitPrice
          unitPrice = ixteBex.getUnitPrice();
          // read ixteBex.product
          product = ixteBex.getProduct();
          // read ixteBex.quantity
          quantity = ixteBex.getQuantity();
        }

        // An order with a null product still has its amounts bound, while null is passed as the
        // name.
        if (product != null) {
          // read ixteBex.product.name
          productName = product.getName();
        }
    }
      if ((dirtyFlags & 0x3L) != 0) {
          BindingAdapters.setLocalizedText(this.mboundView1, productName);
          // Unit price, discount percent and total go through the money adapter and quantity
          // through the currency adapter, each receiving the boxed Double as read, null included.
          BindingAdapters.setDoubleMoney(this.mboundView2, unitPrice);
          BindingAdapters.setDoubleCurrency(this.mboundView3, quantity);
          BindingAdapters.setDoubleMoney(this.mboundView4, discountPercent);
          BindingAdapters.setDoubleMoney(this.mboundView5, totalAmount);
      }
  }
}
