/*
 * Base binding for an order line row of the order form, edit screen and preview: the bonus chip,
 * divider, delete button, the quantity row that opens the quantity editor, and the product name,
 * code, unit, prices, discount and totals.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class AlphaOrderLineItemBinding extends ViewDataBinding {

    public final Chip chipBonus;

    public final View viewSeparator;

    public final ImageView deleteView;

    public final LinearLayout rowView;

    public final TextView tvQuantityLabel;

    public final TextView tvUnitName;

    public final TextView tvBonus;

    public final TextView tvTotalPrice;

    public final TextView tvTitleSubTotal;

    public final TextView tvDiscount;

    public final TextView tvUnitPriceTitle;

    protected Double subTotal;

    protected String quantityLabel;

    protected Double quantityTotal;

    protected boolean hasBonus;

    protected String unitName;

    protected Double unitPrice;

    protected Double totalPrice;

    protected boolean showBonus;

    protected boolean showQuantity;

    protected Double discount;

    protected String subTotalText;

    protected Double bonus;

    protected Double quantity;

    protected AlphaOrderLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chipBonus, View viewSeparator, ImageView deleteView, LinearLayout rowView, TextView tvQuantityLabel, TextView tvUnitName, TextView tvBonus, TextView tvTotalPrice, TextView tvTitleSubTotal, TextView tvDiscount, TextView tvUnitPriceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipBonus = chipBonus;
        this.viewSeparator = viewSeparator;
        this.deleteView = deleteView;
        this.rowView = rowView;
        this.tvQuantityLabel = tvQuantityLabel;
        this.tvUnitName = tvUnitName;
        this.tvBonus = tvBonus;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTitleSubTotal = tvTitleSubTotal;
        this.tvDiscount = tvDiscount;
        this.tvUnitPriceTitle = tvUnitPriceTitle;
    }

    public abstract void setSubTotal(@Nullable Double subTotal);

    public abstract void setQuantityLabel(@Nullable String quantityLabel);

    public abstract void setQuantityTotal(@Nullable Double quantityTotal);

    public abstract void setHasBonus(boolean hasBonus);

    public abstract void setUnitName(@Nullable String unitName);

    public abstract void setUnitPrice(@Nullable Double unitPrice);

    public abstract void setTotalPrice(@Nullable Double totalPrice);

    public abstract void setShowBonus(boolean showBonus);

    public abstract void setShowQuantity(boolean showQuantity);

    public abstract void setDiscount(@Nullable Double discount);

    public abstract void setSubTotalText(@Nullable String subTotalText);

    public abstract void setBonus(@Nullable Double bonus);

    public abstract void setQuantity(@Nullable Double quantity);
}
