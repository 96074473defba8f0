/*
 * Exposes a checkbox with label and value text views and declares setters for a checked flag, the
 * bonus (damaged) and fine quantities, and the customer profile product, which a subclass stores
 * and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.distribution.CustomerProfile;

public abstract class SalesReturnProductItemBinding extends ViewDataBinding {
    public final CheckBox cbProduct;

    public final TextView labelText;

    public final TextView valueText;

    protected CustomerProfile formItem;

    protected boolean checked;

    /**
     * Boxed Doubles, so an unset bound is null rather than zero; nothing here checks that the
     * minimum does not exceed the maximum.
     */
    protected Double minAmount;

    protected Double maxAmount;

    protected SalesReturnProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            CheckBox cbProduct, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbProduct = cbProduct;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setBonus(Double minAmount);

    public abstract void setQuantity(Double maxAmount);

    public abstract void setProduct(CustomerProfile form);
}
