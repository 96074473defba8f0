/*
 * Abstract binding base that exposes a summary-count sub-binding and a RecyclerView, and holds a
 * bindable SavedOrderViewModel that subclasses apply in setDataItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.SavedOrderViewModel;

public abstract class RecyclerItemBinding extends ViewDataBinding {

    public final SummaryCountLayoutBinding2 summaryCountLayout;

    public final RecyclerView itemList;

    @Bindable
    protected SavedOrderViewModel dataItem;

    protected RecyclerItemBinding(Object bindingComponent, View root, int localFieldCount, SummaryCountLayoutBinding2 summaryCountLayout, RecyclerView itemList) { super(bindingComponent, root, localFieldCount);  this.summaryCountLayout  = summaryCountLayout; this.itemList  = itemList; }

    public abstract void setDataItem(@Nullable SavedOrderViewModel DataItem);

}
