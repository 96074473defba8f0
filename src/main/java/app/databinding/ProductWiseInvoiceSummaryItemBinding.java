/*
 * Abstract binding for one product line of an invoice summary. It holds product name, quantity,
 * amount, tax and total TextViews and a ProductWiseInvoiceSummaryDto set through setSummary.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.microservice.ProductWiseInvoiceSummaryDto;

public abstract class ProductWiseInvoiceSummaryItemBinding extends ViewDataBinding {

  protected ProductWiseInvoiceSummaryDto summary;
  public final TextView tvChemistCount;
  public final TextView tvCode;
  public final TextView tvInvoiceCount;
  public final TextView tvName;
  public final TextView tvAmount;

  /**
   * All five views are TextViews, so position alone decides which becomes tvCode,
   * tvInvoiceCount, tvName or tvAmount; swapped arguments compile without error.
   */
  protected ProductWiseInvoiceSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChemistCount, TextView tvCode, TextView tvInvoiceCount, TextView tvName, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChemistCount = tvChemistCount;
    this.tvCode = tvCode;
    this.tvInvoiceCount = tvInvoiceCount;
    this.tvName = tvName;
    this.tvAmount = tvAmount;
  }

  public abstract void setItem(ProductWiseInvoiceSummaryDto summary);
}
