/*
 * Base binding for a row of the order list: the row layout and the status text; the order, the
 * name of the user who made it and its status are the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderListDto;

public abstract class AlphaOrderItemBaseBinding extends ViewDataBinding {

    public final LinearLayout itemContainer;

    public final TextView tvInfo;

    protected String mDepotName;

    protected String mCreatedBy;

    protected AlphaOrderListDto mAlphaOrder;

    protected AlphaOrderItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemContainer, TextView tvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.tvInfo = tvInfo;
    }

    public abstract void setUserName(@Nullable String userName);

    public abstract void setStatus(@Nullable String status);

    public abstract void setOrder(@Nullable AlphaOrderListDto order);
}
