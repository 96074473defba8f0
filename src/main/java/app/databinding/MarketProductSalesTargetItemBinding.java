/*
 * Abstract binding of one row of the market product sales targets. The target, whether the
 * list spans several markets and whether quantities are missing are kept for the concrete subclass
 * (MarketProductSalesTargetListItemBinding), which shows them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MarketProductSalesTargetDTO;

public abstract class MarketProductSalesTargetItemBinding extends ViewDataBinding {
    protected MarketProductSalesTargetDTO target;

    protected Boolean multipleMarkets;

    protected Boolean missingQuantities;

    protected MarketProductSalesTargetItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTarget(MarketProductSalesTargetDTO target);

    public abstract void setMultipleMarkets(Boolean multipleMarkets);

    public abstract void setMissingQuantities(Boolean missingQuantities);
}
