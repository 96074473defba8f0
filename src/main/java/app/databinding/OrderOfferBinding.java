/*
 * Abstract binding with no exposed views; its only input is an OrderOfferDTO passed to setOffer,
 * which the subclass implements to update the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.OrderOfferDTO;

public abstract class OrderOfferBinding extends ViewDataBinding {
    @Bindable
    protected OrderOfferDTO offer;

    protected OrderOfferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOffer(@Nullable OrderOfferDTO offer);
}
