/*
 * Binds one payment row. setPayment stores the payment and sets bit 0x1, and invalidateAll sets
 * 0x2. When either bit is set, executeBindings writes the labeled invoice id, the invoice date
 * with its two patterns and the labeled amount. onFieldChange always returns false, so these two
 * setters are the only ways to mark bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecDetailsDTO;
import com.dalveno.seliconPlus.bizPharma.R;

/** Data binding for payment item */
public class PaymentItemBinding extends ZenbeTecDetailsInvoiceItemBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable private static final SparseIntArray SPARSE_VIEWS;

  static {
    INCLUDES = null;
    SPARSE_VIEWS = new SparseIntArray();
    // The guideline and the total-amount title have no binding tags, so mapBindings locates them
    // by id and puts them in slots 4 and 5.
    SPARSE_VIEWS.put(R.id.gl, 4);
    SPARSE_VIEWS.put(R.id.tvTotalAmountTitle, 5);
  }

  // views
  @NonNull private final ConstraintLayout root;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long dirtyFlags = -1;

  public PaymentItemBinding(@NonNull DataBindingComponent callback, @NonNull View root) {
    this(
        callback,
        root,
        ViewDataBinding.mapBindings(
            callback, root, 6, INCLUDES, SPARSE_VIEWS));
  }

  private PaymentItemBinding(
      @NonNull DataBindingComponent callback,
      @NonNull View root,
      @NonNull Object[] bindings) {
    // A local field count of 0 means nothing is observed; the base class receives the guideline,
    // the three bound texts and the title from slots 4, 1, 2, 3 and 5.
    super(
        callback,
        root,
        0
        ,
        (Guideline) bindings[4],
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[5]);
    // initialize components
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.invoiceIdText.setTag(null);
    this.invoiceDateText.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // 0x2 alone passes the 0x3 mask, so a full invalidation rewrites all three texts.
      dirtyFlags = 0x2L;
    }

    requestRebind();
  }

  @Override
  public void setPayment(@Nullable ZenbeTecDetailsDTO.PaymentDTO item) {
    this.payment = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so any change reported here is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    double paymentAmount = 0.0;
    ZenbeTecDetailsDTO.PaymentDTO payment = this.payment;
    Long paymentInvoiceId = null;
    long paymentDirtyFlags = dirtyFlags & 0x3L;
    String paymentInvoiceDate;

    // With a null payment, the invoice id and date stay null and the amount stays 0.0, and these
    // defaults are still written to the three views.
    if (paymentDirtyFlags != 0 && payment != null) {
      // read payment.invoiceId
      paymentInvoiceId = payment.getInvoiceId();
      // read payment.amount
      paymentAmount = payment.getAmount();
      // read payment.invoiceDate
      paymentInvoiceDate = payment.getInvoiceDate();
    } else {
      paymentInvoiceDate = null;
    }

    if (paymentDirtyFlags != 0) {
      BindingAdapters.setLabeledLong(
          this.invoiceIdText,
          this.invoiceIdText.getResources().getString(R.string.chemist_gross_payment_invoice_tv),
          paymentInvoiceId);
      // Hands the adapter the stored pattern yyyy-MM-dd and the display pattern MMM dd, yyyy along
      // with the raw date.
      BindingAdapters.setFormattedIfValid(
          this.invoiceDateText, "yyyy-MM-dd", "MMM dd, yyyy", paymentInvoiceDate);
      BindingAdapters.setLabelWithAmount(
          this.amountText,
          this.amountText.getResources().getString(R.string.common_taka_tv),
          paymentAmount);
    }
  }
}
