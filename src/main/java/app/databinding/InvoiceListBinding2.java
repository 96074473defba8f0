/*
 * Abstract binding base for an invoice list layout: it exposes a container LinearLayout and a
 * TextView, and declares three bindable values, two label strings and an InvoiceListDto, whose
 * setters a concrete subclass implements. The protected fields hold the latest values for the
 * subclass's binding pass, and every setter accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.InvoiceListDto;

public abstract class InvoiceListBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView textView;

    @Bindable
    protected String firstLabel;

    @Bindable
    protected String secondLabel;

    @Bindable
    protected InvoiceListDto invoiceList;

    protected InvoiceListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout layout,
                                  TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.textView = textView;
    }

    public abstract void setFirstLabel(@Nullable String firstLabel);

    public abstract void setSecondLabel(@Nullable String secondLabel);

    /**
     * The InvoiceListDto stored in invoiceList is set through setInvoice, whose name differs from
     * the field's.
     */
    public abstract void setInvoice(@Nullable InvoiceListDto invoiceList);

}
