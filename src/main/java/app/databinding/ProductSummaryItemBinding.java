/*
 * Abstract binding of one row of the product-wise doctor visit summary: product name and
 * quantity, which the screen also sets in bold for its total row. The summary given to setSummary is
 * kept in summary; the concrete subclass (DoctorVisitSummaryByProductListItemBinding) shows it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.DcrSummaryByProductDTO;

public abstract class ProductSummaryItemBinding extends ViewDataBinding {
    public final TextView nameText;

    public final TextView quantityText;

    protected DcrSummaryByProductDTO summary;

    protected ProductSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameText,
            TextView quantityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.quantityText = quantityText;
    }

    public abstract void setSummary(DcrSummaryByProductDTO summary);
}
