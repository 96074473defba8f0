/*
 * Abstract binding of sales_return_product_dialog_fragment, the sales return product picker: the
 * confirm button, the search view and the product list, which SalesReturnProductDialog wires
 * itself. The layout binds no expression, so setViewModel only takes the dialog's view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order3.SalesReturnViewModel;

public abstract class SearchRecyclerBindingBase extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    protected SearchRecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button confirmButton, RecyclerView recyclerView, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public abstract void setViewModel(@Nullable SalesReturnViewModel viewModel);
}
