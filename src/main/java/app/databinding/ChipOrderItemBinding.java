/*
 * Declares the views and variables of an order-item row as an abstract binding. Subclasses receive
 * the already inflated views through the constructor and implement the setters. The protected
 * m-prefixed fields hold the current variable values for subclass code to read when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipOrderItemBinding extends ViewDataBinding {
  public final View divider;

  public final ImageView icon;

  public final LinearLayout itemLinearLayout;

  public final TextView orderItemProductName;

  public final TextView orderItemSubTotal;

  public final TextView orderItemSubTotalLabel;

  public final TextView orderProductAmount;

  public final TextView quantityText;

  protected String mUnit;

  protected String mProductName;

  /**
   * Amounts are boxed Double, so null can mean "no value" separately from 0.0, and code that reads
   * them has to handle null before unboxing.
   */
  protected Double mAmount;

  protected Double mSubTotal;

  protected Double mUnitPrice;

  protected Double mQuantity;

  protected Double mDiscountPercent;

  protected Double mBonusAmount;

  protected Double mPrice;

  /**
   * mVisible and mHidden are separate flags and can both be true at once; nothing in this class
   * ties one to the other.
   */
  protected boolean mVisible;

  protected boolean mHidden;

  /**
   * Takes the views already resolved from the inflated layout, so no view lookup happens here;
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * may register.
   */
  protected ChipOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipBonus, View divider, ImageView icon, LinearLayout itemLinearLayout,
      TextView orderItemProductName, TextView orderItemSubTotal, TextView orderItemSubTotalLabel,
      TextView orderProductAmount, TextView priceText, TextView quantityText,
      TextView unitPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.itemLinearLayout = itemLinearLayout;
    this.orderItemProductName = orderItemProductName;
    this.orderItemSubTotal = orderItemSubTotal;
    this.orderItemSubTotalLabel = orderItemSubTotalLabel;
    this.orderProductAmount = orderProductAmount;
    this.quantityText = quantityText;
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

  /**
   * setEditable has no matching protected field in this class, so where its value is kept is left
   * to the subclass.
   */
  public abstract void setEditable(boolean editable);
}
