/*
 * Fills one product-wise invoice summary row from a summary object: chemist count, code, invoice
 * count, product name and amount go into five text views under a root layout. setSummary and
 * invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and, if either bit is set, reads the summary and its product
 * and writes every view. Nothing is observed, so a changed summary shows only after setSummary is
 * called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.microservice.ProductWiseInvoiceSummaryDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Mobile application list item binding to <b>product wise invoice summary</b>
 */
public class ProductWiseInvoiceSummaryListItemBinding
    extends ProductWiseInvoiceSummaryItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout rootLayout;
  /**
   * Bit 0x1 means the summary was set and bit 0x2 means a full invalidation. The starting value -1
   * marks everything pending, but the constructor's invalidateAll replaces it with 0x2.
   */
  private long dirtyFlags = -1L;

  public ProductWiseInvoiceSummaryListItemBinding(DataBindingComponent bindingComponent,
                                                  View root) {
    // Six slots are mapped: slot 0 is the root layout and slots 1 to 5 are the text views handed
    // to the superclass. No ids or includes are needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProductWiseInvoiceSummaryListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[3]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Tags used to find these views while mapping are cleared now that each view is held in a
    // field.
    this.rootLayout.setTag(null);
    this.tvChemistCount.setTag(null);
    this.tvCode.setTag(null);
    this.tvInvoiceCount.setTag(null);
    this.tvName.setTag(null);
    this.tvAmount.setTag(null);
    setRootTag(root);
    // Sets the full-invalidation bit so the first pass fills every view even before a summary is
    // set.
    invalidateAll();
  }

  @Override
  public void setItem(ProductWiseInvoiceSummaryDto value) {
    this.summary = value;
    synchronized (this) {
      // Marks only the summary bit; the view writes happen later in executeBindings, not here.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    int chemistCount = 0;
    int invoiceCount = 0;
    ProductWiseInvoiceSummaryDto.Product product = null;
    String code = null;
    String name = null;
    double amount = 0.0;

    long dirty;
    synchronized (this) {
      // Reading and clearing the flags in one locked step means a setSummary call that arrives
      // during the pass sets a fresh bit and triggers another pass instead of being lost.
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    ProductWiseInvoiceSummaryDto item = this.summary;
    // Mask 0x3 covers both the summary bit and the invalidation bit. For example, after the
    // constructor dirty is 0x2, and 0x2 & 0x3 is nonzero, so the views are filled. With a null
    // summary the counts stay 0, the amount 0.0 and the code and name null, and those defaults are
    // still written.
    if ((dirty & 0x3L) != 0) {

      if (item != null) {
        invoiceCount = item.getCount();
        amount = item.getAmount();
        chemistCount = item.getChemistCount();
        product = item.getProduct();
      }

      if (product != null) {
        name = product.getName();
        code = product.getCode();
      }
    }
    if ((dirty & 0x3L) != 0) {
      TextView viewChemistCount = this.tvChemistCount;
      android.content.res.Resources resourcesChemistCount = viewChemistCount.getResources();
      String labelChemistCount = resourcesChemistCount.getString(R.string.common_chemist_count_colon);
      BindingAdapters.setPrefixedText(viewChemistCount, labelChemistCount, chemistCount);
      TextView viewCode = this.tvCode;
      android.content.res.Resources resourcesCode = viewCode.getResources();
      String labelCode = resourcesCode.getString(R.string.common_code_tv);
      BindingAdapters.setLabelWithText(viewCode, labelCode, code);
      TextView viewInvoiceCount = this.tvInvoiceCount;
      android.content.res.Resources resourcesInvoiceCount = viewInvoiceCount.getResources();
      String labelInvoiceCount = resourcesInvoiceCount.getString(R.string.common_invoice_count_colon);
      BindingAdapters.setPrefixedText(viewInvoiceCount, labelInvoiceCount, invoiceCount);
      TextViewBindingAdapter.setText(this.tvName, name);
      // The amount is formatted together with a currency label read from resources.
      BindingAdapters.setNumberWithLabel(this.tvAmount, amount, this.tvAmount.getResources().getString(R.string.common_taka_tv_without_space));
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
      // Replaces rather than ORs the flags, since a full invalidation supersedes any single
      // pending bit.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change callback ever needs a rebind.
    return false;
  }

}
