/*
 * Declares setters for a PaymentDto and a String paymentId, kept in protected fields for a
 * subclass; this class holds no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.PaymentDto;

public abstract class PaymentBinding extends ViewDataBinding {
    protected PaymentDto payment;
    protected String paymentId;

    protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPaymentId(String str);

    public abstract void setPayment(PaymentDto paymentDto);
}
