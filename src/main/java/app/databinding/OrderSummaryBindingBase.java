/*
 * Abstract binding of one row of the product-wise order summary: the row container, its title,
 * code and column heading texts, bound to the row's title (the numbered product name), code and
 * DmsOrderSummaryDto; amount and count come with the row too.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.DmsOrderSummaryDto;

public abstract class OrderSummaryBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView amountTitle;

    @NonNull
    public final TextView freeQtyTitle;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView orderQtyTitle;

    @NonNull
    public final TextView qtyTitle;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView nameText;

    @Bindable
    protected String mName;

    @Bindable
    protected String mCode;

    @Bindable
    protected DmsOrderSummaryDto mOrderSummary;

    @Bindable
    protected String mFrom;

    protected OrderSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amountTitle, TextView freeQtyTitle, LinearLayout containerLayout,
            TextView orderQtyTitle, TextView qtyTitle, TextView codeText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTitle = amountTitle;
        this.freeQtyTitle = freeQtyTitle;
        this.containerLayout = containerLayout;
        this.orderQtyTitle = orderQtyTitle;
        this.qtyTitle = qtyTitle;
        this.codeText = codeText;
        this.nameText = nameText;
    }

    public abstract void setAmount(double amount);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setTitle(@Nullable String title);

    public abstract void setCode(@Nullable String code);

    public abstract void setSummary(@Nullable DmsOrderSummaryDto summary);
}
