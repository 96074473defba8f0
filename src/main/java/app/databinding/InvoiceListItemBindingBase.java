/*
 * Abstract binding of one row of the invoice list: the row container and the due amount, which the
 * adapter also writes. The invoice, the remarks and the creator's label given to the setters are
 * kept for the concrete subclass (InvoiceListItemBinding), which shows them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.InvoiceListDto;

public abstract class InvoiceListItemBindingBase extends ViewDataBinding {
    public final LinearLayout container;

    public final TextView dueText;

    protected InvoiceListDto invoice;

    protected String remarks;

    protected String createdBy;

    protected InvoiceListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout container, TextView dueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dueText = dueText;
    }

    public abstract void setInvoice(InvoiceListDto invoice);

    public abstract void setRemarks(String remarks);

    public abstract void setCreatedBy(String createdBy);
}
