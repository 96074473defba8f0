/*
 * Pairs an included summary count header binding with a recycler view and declares setViewModel,
 * through which a subclass receives the chemist list view model it binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order2.ChemistListViewModel;

public abstract class HeaderRecyclerBinding extends ViewDataBinding {
    public final SummaryCountLayoutBinding2 header;

    public final RecyclerView recyclerView;

    /**
     * Null until setViewModel runs; protected so the subclass's binding pass can read it.
     */
    protected ChemistListViewModel viewModel;

    protected HeaderRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    SummaryCountLayoutBinding2 header, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ChemistListViewModel viewModel);
}
