/*
 * Exposes one recycler view and declares setItems, whose argument is a notice list view model
 * rather than a collection; a subclass stores and binds it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.payment.NoticeListViewModel;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItems(NoticeListViewModel items);
}
