/*
 * Abstract binding base for a searchable list layout: a SearchView, a RecyclerView and two buttons
 * are mapped from the layout by a concrete subclass and passed to this constructor, which stores
 * them as public final fields. It declares no bindable values or setters, so callers work with
 * these views directly through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding4 extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchView searchView;

    protected SearchListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button firstButton,
                                 Button secondButton,
                                 RecyclerView recyclerView,
                                 SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

}
