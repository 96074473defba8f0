/*
 * Abstract binding of the service proposal list's filter sheet: the cancel/apply bar and the
 * from and to month pickers, which the sheet fills and reads. There are no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProposalFilterBinding extends ViewDataBinding {
    public final FilterMonthYearLayoutBinding actions;

    public final FilterTopLayoutBinding fromRange;

    public final FilterTopLayoutBinding toRange;

    protected ProposalFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FilterMonthYearLayoutBinding actions,
            FilterTopLayoutBinding fromRange,
            FilterTopLayoutBinding toRange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
        this.fromRange = fromRange;
        this.toRange = toRange;
    }
}
