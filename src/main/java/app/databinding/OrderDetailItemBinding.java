/*
 * Abstract binding of one product line of an order. The line given to setDetail is kept in
 * detail; the concrete subclass (OrderDetailsListItemBinding) shows it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.OrderDetailDTO;

public abstract class OrderDetailItemBinding extends ViewDataBinding {
    protected OrderDetailDTO detail;

    protected OrderDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDetail(OrderDetailDTO detail);
}
