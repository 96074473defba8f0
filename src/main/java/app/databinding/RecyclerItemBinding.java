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

    public final SummaryCountLayoutBinding2 approveButton;

    public final RecyclerView itemList;

    @Bindable
    protected SavedOrderViewModel dataItem;

    /**
     * The parameter and field names differ: detailsSection is stored as approveButton, and
     * dateList as itemList.
     */
    protected RecyclerItemBinding(Object viewModel, View root, int price, SummaryCountLayoutBinding2 detailsSection, RecyclerView dateList) { super(viewModel, root, price);  this.approveButton  = detailsSection; this.itemList  = dateList; }

    public abstract void setDataItem(@Nullable SavedOrderViewModel DataItem);

}
