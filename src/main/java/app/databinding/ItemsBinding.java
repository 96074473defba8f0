/*
 * Pairs an included SevenTextBinding header with a RecyclerView and declares the setter that binds
 * an ItemListModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice2.ItemListModel;

public abstract class ItemsBinding extends ViewDataBinding {
    /**
     * The included layout's own binding, through which the header's text views are reached.
     */
    public final SevenTextBinding header;
    public final RecyclerView recyclerView;

    protected ItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, SevenTextBinding header2, RecyclerView recyclerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header2;
        this.recyclerView = recyclerView2;
    }

    public abstract void setList(ItemListModel itemListModel);
}
