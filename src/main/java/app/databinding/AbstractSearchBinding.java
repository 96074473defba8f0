/*
 * Base class for a search screen's binding. The constructor stores three buttons, a RecyclerView
 * and a SearchView once as public final fields for callers to wire up, and subclasses implement
 * setViewModel to attach a ProductStockViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order3.ProductStockViewModel;

public abstract class AbstractSearchBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button doneButton;
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    /**
     * Holds the model for subclasses to use; this class declares it but never assigns it, so any
     * assignment happens in a subclass's setViewModel.
     */
    protected ProductStockViewModel viewModel;

    protected AbstractSearchBinding(Object bindingComponent, View root, int localFieldCount,
                                    Button cancelButton, Button doneButton, Button actionButton, RecyclerView recyclerView,
                                    SearchView searchView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public abstract void setViewModel(ProductStockViewModel viewModel);
}
