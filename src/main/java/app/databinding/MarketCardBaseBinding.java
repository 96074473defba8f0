/*
 * Abstract binding of market_list_item: a card holding the container that the market's levels are
 * added to. There are no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MarketCardBaseBinding extends ViewDataBinding {
    public final LinearLayout container;

    protected MarketCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
