/*
 * Abstract binding for a summary row: a container with a name and a value text, filled from a
 * ShipmentRecord given to setViewModel, which the subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.ShipmentRecord;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    @Bindable
    protected ShipmentRecord viewModel;

    /**
     * name and value are both TextViews and land in nameText and valueText in that order; passing
     * them reversed compiles but swaps the displayed texts.
     */
    protected ItemSummaryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout container,
            TextView name,
            TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameText = name;
        this.valueText = value;
    }

    public abstract void setViewModel(@Nullable ShipmentRecord shipment);
}
