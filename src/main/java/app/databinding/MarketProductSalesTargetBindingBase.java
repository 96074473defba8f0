/*
 * Abstract binding of one row of the market product sales targets with what remains: the target,
 * the remaining amount or quantity and whether the target is counted in quantity are kept for
 * the concrete subclass (MarketProductSalesTargetBinding), which shows them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MarketProductSalesTargetDTO;

public abstract class MarketProductSalesTargetBindingBase extends ViewDataBinding {

    protected MarketProductSalesTargetDTO salesTarget;

    protected Double rate;

    protected Boolean active;

    protected MarketProductSalesTargetBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDto(MarketProductSalesTargetDTO dto);

    public abstract void setRemainingAmount(Double remainingAmount);

    public abstract void setQuantityBased(Boolean quantityBased);
}
