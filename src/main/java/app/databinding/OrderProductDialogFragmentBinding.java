/*
 * Abstract binding for a dialog layout with three buttons, a RecyclerView list and an AppCompat
 * SearchView, plus a StockViewModel variable set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order3.StockViewModel;

public abstract class OrderProductDialogFragmentBinding extends ViewDataBinding {

    // views
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final RecyclerView list;
    /**
     * This is the androidx.appcompat SearchView, not android.widget.SearchView, so callers use the
     * AppCompat API on it.
     */
    public final androidx.appcompat.widget.SearchView searchView;
    // variables
    protected StockViewModel mViewModel;

    protected OrderProductDialogFragmentBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , Button firstButton
            , Button secondButton
            , Button thirdButton
            , RecyclerView list
            , SearchView searchView
    ) {
        // All five views are kept as public final fields for direct access.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.list = list;
        this.searchView = searchView;
    }

    public abstract void setViewModel(app.order3.StockViewModel ViewModel);

}
