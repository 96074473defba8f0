/*
 * Abstract base for an order summary filter binding. It holds a date-range layout, a month-year
 * layout and the FilterViewModel that subclasses bind through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.ordersummary.FilterViewModel;

public abstract class OrderSummaryFilterBinding extends ViewDataBinding {

    @NonNull
    public final FilterDateRangeLayoutBinding actionButtons;
    @NonNull
    public final FilterMonthYearLayoutBinding chemistLayout;
    /**
     * Set through the abstract setItem. Each subclass decides how a new filter model updates the
     * included layouts.
     */
    protected FilterViewModel item;

    protected OrderSummaryFilterBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FilterDateRangeLayoutBinding actionButtons,
            FilterMonthYearLayoutBinding chemistLayout,
            FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        // Keeps the two included layout bindings as public fields for callers to reach directly.
        this.actionButtons = actionButtons;
        this.chemistLayout = chemistLayout;
    }

    public abstract void setItem(@Nullable FilterViewModel item);
}
