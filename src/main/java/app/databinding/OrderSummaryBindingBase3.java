/*
 * Abstract binding of one row of the product-wise doctor order summary: product name, order count
 * and amount. The summary given to setSummary is kept in dto; the concrete subclass
 * (IxteBexSummaryByProductListItemBinding) writes it into the three views, which the screen also
 * sets in bold for its total row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.IxteBexProductSummaryReportDTO;

public abstract class OrderSummaryBindingBase3 extends ViewDataBinding {
    public final TextView amountText;

    public final TextView countText;

    public final TextView productText;

    protected IxteBexProductSummaryReportDTO dto;

    protected OrderSummaryBindingBase3(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView amountText, TextView countText, TextView productText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.countText = countText;
        this.productText = productText;
    }

    public abstract void setSummary(IxteBexProductSummaryReportDTO summary);
}
