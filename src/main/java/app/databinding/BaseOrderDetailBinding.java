/*
 * Base binding for a row of the order list: the row layout, with the order given to setOrder.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.OrderDTO;

public abstract class BaseOrderDetailBinding extends ViewDataBinding {

    public final LinearLayout itemLayout;

    protected OrderDTO mOrder;

    protected BaseOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
    }

    public abstract void setOrder(OrderDTO order);
}
