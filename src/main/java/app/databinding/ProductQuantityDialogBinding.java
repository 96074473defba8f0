/*
 * Abstract binding of the product quantity dialog: cancel and done buttons, the list of products
 * with their quantities and the search view over it. No variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductQuantityDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    protected ProductQuantityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button doneButton, RecyclerView recyclerView,
            SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
