/*
 * Abstract binding of one row of the invoice and due report: a card with the user's name, which
 * the screen writes itself, and the row's net payable, due and paid amounts from the
 * InvoiceAndDueByUserDto given to setDto. The card is the container the screen listens to for
 * clicks. The concrete subclass is CardInvoiceSummaryBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.InvoiceAndDueByUserDto;

public abstract class InvoiceAndDueByUserItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView container;

    @NonNull
    public final TextView tvDue;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tvNetPayable;

    @NonNull
    public final TextView tvPaid;

    @Bindable
    protected InvoiceAndDueByUserDto dto;

    /**
     * The guidelines and the three column titles are fixed in the layout and kept in no field.
     */
    protected InvoiceAndDueByUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView container, Guideline glEnd, Guideline glStart, TextView tvDueTitle, TextView tvDue,
            TextView nameText, TextView tvNetPayableTitle, TextView tvNetPayable, TextView tvPaidTitle,
            TextView tvPaid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tvDue = tvDue;
        this.nameText = nameText;
        this.tvNetPayable = tvNetPayable;
        this.tvPaid = tvPaid;
    }

    public abstract void setDto(@Nullable InvoiceAndDueByUserDto dto);
}
