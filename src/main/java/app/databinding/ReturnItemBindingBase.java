/*
 * Abstract binding of one returned product on the sales return details: the bonus chip, the divider
 * under the row, the quantity and damage rows and the name, price, code and fine quantity texts,
 * bound to the product's name, code, total price, fine and damaged quantities, the return reason and
 * whether the divider shows.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ReturnItemBindingBase extends ViewDataBinding {
    @NonNull
    public final Chip chipView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout llDamage;

    @NonNull
    public final LinearLayout llQuantity;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView bonusText;

    @Bindable
    protected String mLabel;

    @Bindable
    protected String mCode;

    @Bindable
    protected Double mAmount;

    @Bindable
    protected Integer mBonus;

    @Bindable
    protected Integer mDamage;

    @Bindable
    protected boolean mChipChecked;

    @Bindable
    protected String mReturnReason;

    protected ReturnItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Chip chipView, View divider, LinearLayout llDamage, LinearLayout llQuantity,
            TextView labelText, TextView amountText, TextView codeText, TextView bonusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipView = chipView;
        this.divider = divider;
        this.llDamage = llDamage;
        this.llQuantity = llQuantity;
        this.labelText = labelText;
        this.amountText = amountText;
        this.codeText = codeText;
        this.bonusText = bonusText;
    }

    public abstract void setName(@Nullable String name);

    public abstract void setCode(@Nullable String code);

    public abstract void setTotalPrice(@Nullable Double totalPrice);

    public abstract void setFineQty(@Nullable Integer fineQty);

    public abstract void setDamageQty(@Nullable Integer damageQty);

    public abstract void setShowDivider(boolean showDivider);

    public abstract void setReason(@Nullable String reason);
}
