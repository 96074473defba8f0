/*
 * Base binding for a row of the invoice list: the row layout and the due text, which the adapter
 * fills itself; the invoice, the name and code of its officer and its status are the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.alphaOrder.AlphaInvoiceListDto;

public abstract class InvoiceListItemBinding3 extends ViewDataBinding {

    public final LinearLayout itemLayout;

    public final TextView tvDue;

    protected String invoiceNote;

    protected String createdBy;

    protected AlphaInvoiceListDto invoice;

    protected InvoiceListItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, TextView tvDue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.tvDue = tvDue;
    }

    public abstract void setStatus(@Nullable String invoiceNote);

    public abstract void setNameAndCode(@Nullable String createdBy);

    public abstract void setInvoice(@Nullable AlphaInvoiceListDto invoice);
}
