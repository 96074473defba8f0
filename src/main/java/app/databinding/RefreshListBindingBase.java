/*
 * Abstract binding of the site list: the recycler view the screen fills and the refresh text,
 * bound to a SiteListViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.site2.SiteListViewModel;

public abstract class RefreshListBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvRefresh;

    @Bindable
    protected SiteListViewModel viewModel;

    protected RefreshListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView tvRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvRefresh = tvRefresh;
    }

    public abstract void setViewModel(@Nullable SiteListViewModel viewModel);
}
