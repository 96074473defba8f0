package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.market.MarketCreationViewModel;

/**
 * Holds a RecyclerView and an included layout driven by a MarketCreationViewModel. The include is
 * typed FooterIncludeBinding even though the field is named headerLayout.
 */
public abstract class ListWithIncludeBinding extends ViewDataBinding {
    @NonNull
    public final FooterIncludeBinding headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected MarketCreationViewModel viewModel;

    protected ListWithIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FooterIncludeBinding headerLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable MarketCreationViewModel viewModel);
}
