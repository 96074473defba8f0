/*
 * Abstract base for an order item layout: it holds only the OrderItemDto variable for subclasses
 * to bind and declares no views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.OrderItemDto;

public abstract class OrderItemBinding2 extends ViewDataBinding {

    // variables
    protected OrderItemDto mOrderItem;

    protected OrderItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
