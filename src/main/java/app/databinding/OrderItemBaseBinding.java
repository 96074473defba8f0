/*
 * Abstract binding of self_order_count_section_layout: the card's holder row and its amount,
 * count and order texts. No variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llHolder;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvOrder;

    protected OrderItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llHolder, TextView tvAmount, TextView tvCount, TextView tvOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHolder = llHolder;
        this.tvAmount = tvAmount;
        this.tvCount = tvCount;
        this.tvOrder = tvOrder;
    }
}
