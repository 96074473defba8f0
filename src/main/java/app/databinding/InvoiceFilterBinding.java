/*
 * Exposes the controls of an invoice filter: two chips, a search field and an included spinner
 * dialog binding. A subclass implements setAmount, keeping the value in the protected amount
 * field, and setInvoice, which takes an invoice list entry.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.google.android.material.chip.Chip;

public abstract class InvoiceFilterBinding extends ViewDataBinding {
    public final Chip chipOne;

    public final Chip chipTwo;

    public final EditText searchText;

    public final SpinnerDialogInclude filter;

    /**
     * Boxed, so null stands for no amount rather than zero.
     */
    protected Double amount;

    protected InvoiceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Chip chipOne, Chip chipTwo, EditText searchText,
                                   SpinnerDialogInclude filter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.searchText = searchText;
        this.filter = filter;
    }

    public abstract void setAmount(Double amount);

    public abstract void setInvoice(InvoiceListDto invoice);
}
