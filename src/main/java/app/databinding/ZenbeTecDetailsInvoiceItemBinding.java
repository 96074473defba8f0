/*
 * Base binding for an invoice row of the gross payment details: the invoice id and date and the
 * amount paid against it; the payment row is the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecDetailsDTO;

public abstract class ZenbeTecDetailsInvoiceItemBinding extends ViewDataBinding {

    public final Guideline gl;

    public final TextView invoiceIdText;

    public final TextView invoiceDateText;

    public final TextView amountText;

    public final TextView totalAmountTitle;

    protected ZenbeTecDetailsDTO.PaymentDTO payment;

    protected ZenbeTecDetailsInvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline gl, TextView invoiceIdText, TextView invoiceDateText, TextView amountText, TextView totalAmountTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gl = gl;
        this.invoiceIdText = invoiceIdText;
        this.invoiceDateText = invoiceDateText;
        this.amountText = amountText;
        this.totalAmountTitle = totalAmountTitle;
    }

    public abstract void setPayment(@Nullable ZenbeTecDetailsDTO.PaymentDTO payment);
}
