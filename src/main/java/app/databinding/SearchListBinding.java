/*
 * Holds the views of a searchable list, namely a SearchView, search and cancel buttons and a
 * RecyclerView named listView; it declares no variables, so nothing is bound through it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final Button cancelButton;
    public final SearchView searchView;
    public final Button searchButton;

    /**
     * Views are assigned by argument position in the order cancel, search, list, search view.
     */
    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton2, Button searchButton2, RecyclerView listView2, SearchView searchView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton2;
        this.searchButton = searchButton2;
        this.listView = listView2;
        this.searchView = searchView2;
    }
}
