/*
 * Abstract binding of the product brand picker dialog: cancel and save buttons, the search view and
 * the list of brands, with the dialog's ProductBrandViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import product.brand.ProductBrandViewModel;

public abstract class BaseSearchDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    @Bindable
    protected ProductBrandViewModel viewModel;

    protected BaseSearchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button saveButton, RecyclerView recyclerView,
            SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public abstract void setViewModel(@Nullable ProductBrandViewModel viewModel);
}
