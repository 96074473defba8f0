/*
 * Abstract binding for a list with a header bar: it exposes the nested RecyclerHeaderBinding and
 * the RecyclerView, and leaves setViewModel for an AlphaOrderViewModel to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alphaorder.AlphaOrderViewModel;

public abstract class ListWithHeaderBinding extends ViewDataBinding {

    public final RecyclerHeaderBinding headerBar;
    public final RecyclerView itemList;

    protected ListWithHeaderBinding(Object bindingComponent, View view, int fieldCount, RecyclerHeaderBinding headerBar, RecyclerView recyclerView) {
        super(bindingComponent, view, fieldCount);
        this.headerBar = headerBar;
        this.itemList = recyclerView;
    }

    public abstract void setViewModel(AlphaOrderViewModel viewModel);
}
