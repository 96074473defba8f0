/*
 * Abstract data binding for a checkable row with a check box, a label and a value text. The row is
 * bound to a checked flag, the selected and available quantities and a CustomerProfile product.
 * Each of these is set through its abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.CustomerProfile;

public abstract class CheckableItemBindingBase extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @Bindable
    protected boolean checked;
    /**
     * Boxed Double, unlike the primitive checked flag, so each bound can be null.
     */
    @Bindable
    protected Double quantity;
    @Bindable
    protected Double availableQuantity;
    @Bindable
    protected CustomerProfile item;

    /**
     * Stores the three views after the base class attaches the root; arguments follow the layout
     * order.
     */
    protected CheckableItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setQuantity(@Nullable Double quantity);

    public abstract void setAvailableQuantity(@Nullable Double availableQuantity);

    public abstract void setProduct(@Nullable CustomerProfile item);
}
