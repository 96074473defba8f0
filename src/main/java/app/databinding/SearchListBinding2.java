/*
 * Abstract data-binding base for a search screen that exposes a SearchView, a RecyclerView and
 * cancel and submit buttons. It has no bindable variables, so callers do all the wiring through
 * the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding2 extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final SearchView searchView;

    /**
     * The first Button becomes cancelButton and the second becomes submitButton.
     */
    protected SearchListBinding2(Object bindingComponent, View root, int n, Button button, Button button2, RecyclerView recyclerView, SearchView searchView) {
        super(bindingComponent, root, n);
        this.cancelButton = button;
        this.submitButton = button2;
        this.itemList = recyclerView;
        this.searchView = searchView;
    }

}
