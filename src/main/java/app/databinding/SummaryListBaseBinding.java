/*
 * Base binding for the order list screen: the summary counts above the list (summary_count_layout)
 * and the order list, with the OrderListViewModel the screen sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order2.OrderListViewModel;

public abstract class SummaryListBaseBinding extends ViewDataBinding {

    public final SevenTextBinding summaryCount;

    public final RecyclerView rvOrders;

    protected SummaryListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SevenTextBinding summaryCount, RecyclerView rvOrders) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryCount = summaryCount;
        this.rvOrders = rvOrders;
    }

    public abstract void setViewModel(@Nullable OrderListViewModel viewModel);
}
