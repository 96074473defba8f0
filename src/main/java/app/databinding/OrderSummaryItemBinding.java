/*
 * Base binding for one product line of an order summary. It exposes the product name, quantity and
 * amount text views and declares setItem to bind an OrderSummaryByProductDTO held in the
 * protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.OrderSummaryByProductDTO;

public abstract class OrderSummaryItemBinding extends ViewDataBinding {

  public final TextView productView;
  public final TextView quantityView;
  public final TextView amountView;

  protected OrderSummaryByProductDTO item;

  protected OrderSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView productView,
      TextView quantityView,
      TextView amountView) {
    // All three view references are final and stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.productView = productView;
    this.quantityView = quantityView;
    this.amountView = amountView;
  }

  public abstract void setItem(OrderSummaryByProductDTO item);

}
