/*
 * Base binding for the product picker of the order form: the confirm and clear buttons, the
 * product list and its search.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alphaorder.ValneBexViewModel;

public abstract class ProductDialogBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final Button clearButton;

    public final RecyclerView recyclerView;

    public final SearchView searchView;

    protected ValneBexViewModel viewModel;

    protected ProductDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, Button clearButton, RecyclerView recyclerView, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public abstract void setViewModel(@Nullable ValneBexViewModel viewModel);
}
