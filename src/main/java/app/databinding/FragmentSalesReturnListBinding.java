/*
 * Abstract binding of the sales return list: the summary counts include over the list of returns,
 * bound to a SalesReturnListViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.salesreturn.SalesReturnListViewModel;

public abstract class FragmentSalesReturnListBinding extends ViewDataBinding {
    @NonNull
    public final SummaryCountLayoutBinding2 summaryCountLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected SalesReturnListViewModel viewModel;

    protected FragmentSalesReturnListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SummaryCountLayoutBinding2 summaryCountLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryCountLayout = summaryCountLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable SalesReturnListViewModel viewModel);
}
