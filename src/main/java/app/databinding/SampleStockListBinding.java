/*
 * Abstract binding of the sample stock list: the container the screen fills with a row per stock,
 * bound to a ViewVeldeTroAllocationsViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.veldetro.ViewVeldeTroAllocationsViewModel;

public abstract class SampleStockListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemsContainer;

    @Bindable
    protected ViewVeldeTroAllocationsViewModel mViewModel;

    protected SampleStockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout itemsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsContainer = itemsContainer;
    }

    public abstract void setListViewModel(@Nullable ViewVeldeTroAllocationsViewModel listViewModel);
}
