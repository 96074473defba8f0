/*
 * Base binding for the distributor order's product picker: the confirm and stock fetch buttons, the
 * product list and its search; the stock view model is the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order3.ValneBexViewModel;

public abstract class DmsOrderProductBaseBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final Button fetchButton;

    public final RecyclerView recyclerView;

    public final SearchView searchView;

    protected ValneBexViewModel stockItem;

    protected DmsOrderProductBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, Button fetchButton, RecyclerView recyclerView, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.fetchButton = fetchButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public abstract void setViewModel(@Nullable ValneBexViewModel stockItem);
}
