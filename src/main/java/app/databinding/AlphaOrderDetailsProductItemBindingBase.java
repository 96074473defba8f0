/*
 * Base binding for an item row of the order details: product name and code, unit price, quantity
 * and unit, total, price, discount, VAT and bonus, with a divider under every row but the last.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class AlphaOrderDetailsProductItemBindingBase extends ViewDataBinding {

    public final Chip chipBonus;

    public final View divider;

    public final ImageView bonusIndicator;

    public final LinearLayout llQuantity;

    public final TextView tvUnit;

    public final TextView tvName;

    public final TextView tvTotal;

    public final TextView tvVat;

    public final TextView tvTitleSubTotal;

    public final TextView tvAmount;

    public final TextView tvUnitPriceTitle;

    protected Double subTotal;

    protected String unit;

    protected String code;

    protected Double priceB;

    protected String name;

    protected Double priceA;

    protected Double vat;

    protected boolean bonus;

    protected Double total;

    protected String quantity;

    protected Double amount;

    protected Double priceC;

    protected boolean visible;

    protected AlphaOrderDetailsProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Chip chipBonus, View divider, ImageView bonusIndicator, LinearLayout llQuantity, TextView tvUnit, TextView tvName, TextView tvTotal, TextView tvVat, TextView tvTitleSubTotal, TextView tvAmount, TextView tvUnitPriceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipBonus = chipBonus;
        this.divider = divider;
        this.bonusIndicator = bonusIndicator;
        this.llQuantity = llQuantity;
        this.tvUnit = tvUnit;
        this.tvName = tvName;
        this.tvTotal = tvTotal;
        this.tvVat = tvVat;
        this.tvTitleSubTotal = tvTitleSubTotal;
        this.tvAmount = tvAmount;
        this.tvUnitPriceTitle = tvUnitPriceTitle;
    }

    public abstract void setSubTotal(@Nullable Double subTotal);

    public abstract void setUnit(@Nullable String unit);

    public abstract void setCode(@Nullable String code);

    public abstract void setPriceB(@Nullable Double priceB);

    public abstract void setName(@Nullable String name);

    public abstract void setPriceA(@Nullable Double priceA);

    public abstract void setVat(@Nullable Double vat);

    public abstract void setBonus(boolean bonus);

    public abstract void setTotal(@Nullable Double total);

    public abstract void setQuantity(@Nullable String quantity);

    public abstract void setAmount(@Nullable Double amount);

    public abstract void setPriceC(@Nullable Double priceC);

    /** Shows or hides the divider under the row; the next pass applies it. */
    public void setShowDivider(boolean visible) {
        this.visible = visible;
        invalidateAll();
    }
}
