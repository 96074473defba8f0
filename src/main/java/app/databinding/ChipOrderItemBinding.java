/*
 * Base binding for a product row of the distributor order and invoice screens: the bonus chip and
 * icon, the quantity row, the divider and the product's name, code, amounts, discount and net
 * price; the values are set through the setters and shown by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipOrderItemBinding extends ViewDataBinding {
  public final Chip bonusChip;
  public final View divider;
  public final ImageView bonusIcon;
  public final LinearLayout itemLinearLayout;
  public final TextView bracketText;
  public final TextView productText;
  public final TextView netText;
  public final TextView discountText;
  public final TextView amountText;
  protected String bracketValue;
  protected String productName;
  protected Double amount;
  protected Double total;
  protected Double unitPrice;
  protected Double quantity;
  protected Double discountAmount;
  protected Double bonusAmount;
  protected Double netAmount;
  protected boolean chipVisible;
  protected boolean rowVisible;
  protected ChipOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip bonusChip, View divider, ImageView bonusIcon, LinearLayout itemLinearLayout,
      TextView bracketText, TextView productText, TextView netText,
      TextView discountText, TextView priceText, TextView amountText,
      TextView unitPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusChip = bonusChip;
    this.divider = divider;
    this.bonusIcon = bonusIcon;
    this.itemLinearLayout = itemLinearLayout;
    this.bracketText = bracketText;
    this.productText = productText;
    this.netText = netText;
    this.discountText = discountText;
    this.amountText = amountText;
  }
  public abstract void setUnit(String unit);
  public abstract void setProductName(String productName);
  public abstract void setAmount(Double amount);
  public abstract void setSubTotal(Double subTotal);
  public abstract void setUnitPrice(Double unitPrice);
  public abstract void setQuantity(Double quantity);
  public abstract void setDiscountPercent(Double discountPercent);
  public abstract void setBonusAmount(Double bonusAmount);
  public abstract void setPrice(Double price);
  public abstract void setVisible(boolean visible);
  public abstract void setHidden(boolean hidden);
  public abstract void setEditable(boolean editable);
}
