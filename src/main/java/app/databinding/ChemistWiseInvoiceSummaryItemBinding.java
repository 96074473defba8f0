/*
 * Base binding for a chemist row of the chemist-wise invoice summary: the chemist's name and code,
 * the invoice count and the amount; the summary row is the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.microservice.ChemistWiseInvoiceSummaryDto;

public abstract class ChemistWiseInvoiceSummaryItemBinding extends ViewDataBinding {

    public final TextView codeText;

    public final TextView amountText;

    public final TextView nameText;

    public final TextView invoiceCountText;

    protected ChemistWiseInvoiceSummaryDto summary;

    protected ChemistWiseInvoiceSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView codeText, TextView amountText, TextView nameText, TextView invoiceCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeText = codeText;
        this.amountText = amountText;
        this.nameText = nameText;
        this.invoiceCountText = invoiceCountText;
    }

    public abstract void setItem(@Nullable ChemistWiseInvoiceSummaryDto summary);
}
