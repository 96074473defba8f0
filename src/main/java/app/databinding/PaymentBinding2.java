/*
 * Abstract binding base holding a bindable PaymentDTO; it exposes no views, and a concrete
 * subclass implements setPayment, which accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.PaymentDTO;

public abstract class PaymentBinding2 extends ViewDataBinding {

    @Bindable
    protected PaymentDTO payment;

    protected PaymentBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPayment(@Nullable PaymentDTO payment);

}
