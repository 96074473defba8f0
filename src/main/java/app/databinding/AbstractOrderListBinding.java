/*
 * Abstract base binding for an order list row. It exposes the row's LinearLayout and a label
 * TextView as public fields and holds the status, note and OrderListDto that subclass setters
 * supply.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.OrderListDto;

public abstract class AbstractOrderListBinding extends ViewDataBinding {

    public final TextView labelText;
    public final LinearLayout layout;

    protected String status;
    protected String note;
    protected OrderListDto order;

    protected AbstractOrderListBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout layout
            , TextView labelText
    ) {
        // localFieldCount is passed to ViewDataBinding and sets how many observable local fields a
        // subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.labelText = labelText;
    }

    public abstract void setStatus(String status);

    public abstract void setNote(String note);

    public abstract void setOrder(OrderListDto order);

}
