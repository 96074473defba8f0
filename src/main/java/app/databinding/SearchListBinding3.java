/*
 * Declares the binding shape for a searchable list: add and close buttons, a RecyclerView and a
 * SearchView, all kept as public final fields. It has no bound variables, so it declares no
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding3 extends ViewDataBinding {
    public final Button addButton;
    public final Button closeButton;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    
    protected SearchListBinding3(final Object o, final View root, final int n, final Button addButton, final Button closeButton, final RecyclerView recyclerView, final SearchView searchView) {
        super(o, root, n);
        this.addButton = addButton;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
