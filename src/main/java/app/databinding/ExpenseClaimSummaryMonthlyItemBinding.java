/*
 * Abstract binding of expense_claim_summary_monthly_item, one allowance row of the expense claim
 * summary: the allowance's name and amount, bound to the MonthlyAllowanceDTO given to setItem. The
 * concrete subclass (MonthlyAllowanceItemBindingImpl) stores it in item and fills the two texts,
 * which the screen also sets in bold for its total row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MonthlyAllowanceDTO;

public abstract class ExpenseClaimSummaryMonthlyItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView nameView;

    @Bindable
    protected MonthlyAllowanceDTO item;

    protected ExpenseClaimSummaryMonthlyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amountView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.nameView = nameView;
    }

    public abstract void setItem(@Nullable MonthlyAllowanceDTO item);
}
