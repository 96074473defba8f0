/*
 * Abstract binding of one row of the invoice and due report: the user's name, which the
 * screen writes itself, and the row's amounts from the InvoiceAndDueByUserDto given to setDto. The
 * whole row is the container the screen listens to for clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.InvoiceAndDueByUserDto;

public abstract class InvoiceAndDueByUserItemBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final TextView nameText;

    protected InvoiceAndDueByUserDto dto;

    protected InvoiceAndDueByUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container,
            TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameText = nameText;
    }

    public abstract void setDto(InvoiceAndDueByUserDto dto);
}
