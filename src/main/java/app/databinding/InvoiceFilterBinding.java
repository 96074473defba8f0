/*
 * Exposes the controls of the payment during delivery form: the cancel and submit chips, the
 * amount field and the included payment method spinner. A subclass implements setAmount, keeping
 * the value in the protected amount field, and setInvoice, which takes an invoice list entry.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.google.android.material.chip.Chip;

public abstract class InvoiceFilterBinding extends ViewDataBinding {
    public final Chip btnCancel;

    public final Chip btnSubmit;

    public final EditText etAmount;

    public final SpinnerLabelBindingBase paymentMethodLayout;

    /**
     * Boxed, so null stands for no amount rather than zero.
     */
    protected Double amount;

    protected InvoiceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Chip btnCancel, Chip btnSubmit, EditText etAmount,
                                   SpinnerLabelBindingBase paymentMethodLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.paymentMethodLayout = paymentMethodLayout;
    }

    public abstract void setAmount(Double amount);

    public abstract void setInvoice(InvoiceListDto invoice);
}
