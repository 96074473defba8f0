/*
 * Abstract binding for a list with a summary header: an included SummaryCountLayoutBinding2 as
 * header, a RecyclerView, and a ProductListViewModel variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order3.ProductListViewModel;

public abstract class ListSummaryBaseBinding extends ViewDataBinding {
    // views
    public final SummaryCountLayoutBinding2 header;
    public final RecyclerView list;
    // variables
    protected ProductListViewModel mViewModel;

    protected ListSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SummaryCountLayoutBinding2 header
            , RecyclerView list
    ) {
        // header is an included binding, so its own views and setters are reached through it.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.list = list;
    }

    public abstract void setViewModel(app.order3.ProductListViewModel ViewModel);

}
