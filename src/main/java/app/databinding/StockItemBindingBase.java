/*
 * Binding of one stock row: the product name and the quantity, bound to a StockDTO.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.StockDTO;

public abstract class StockItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView quantityView;

    @Bindable
    protected StockDTO stock;

    protected StockItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView quantityView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quantityView = quantityView;
    }

    public abstract void setStock(@Nullable StockDTO stock);
}
