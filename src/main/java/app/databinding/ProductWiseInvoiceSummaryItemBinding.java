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
  public final TextView productNameView;
  public final TextView quantityView;
  public final TextView amountView;
  public final TextView taxView;
  public final TextView totalView;

  /**
   * All five views are TextViews, so position alone decides which becomes quantityView,
   * amountView, taxView or totalView; swapped arguments compile without error.
   */
  protected ProductWiseInvoiceSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView productNameView, TextView quantityView, TextView amountView, TextView taxView, TextView totalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productNameView = productNameView;
    this.quantityView = quantityView;
    this.amountView = amountView;
    this.taxView = taxView;
    this.totalView = totalView;
  }

  public abstract void setSummary(ProductWiseInvoiceSummaryDto summary);
}
