/*
 * Abstract binding for a market sales target item: one title text view plus a target DTO and an
 * active flag, each set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MarketSalesTargetDTO;

public abstract class MarketTargetBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView titleText;
    // variables
    protected MarketSalesTargetDTO mTarget;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean mActive;

    protected MarketTargetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setActive(Boolean Active);

    public abstract void setTarget(com.dalveno.generic.dto.MarketSalesTargetDTO Target);

}
