/*
 * Base class for a list screen's binding. The constructor stores a header include binding and a
 * RecyclerView once as public final fields, and subclasses bind an OrderListViewModel by
 * implementing setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.OrderListViewModel;

public abstract class AbstractListBinding extends ViewDataBinding {
    public final SevenTextBinding headerView;
    public final RecyclerView recyclerView;

    protected AbstractListBinding(Object bindingComponent, View root, int localFieldCount, SevenTextBinding headerView,
                                  RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(OrderListViewModel viewModel);
}
