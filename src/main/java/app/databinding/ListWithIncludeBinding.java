package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.market.MarketCreationViewModel;

/**
 * Holds a RecyclerView and the included summary count layout (list_summary_count_layout), with a
 * MarketCreationViewModel. The include sits above the list, hence its name headerLayout.
 */
public abstract class ListWithIncludeBinding extends ViewDataBinding {
    @NonNull
    public final SummaryCountLayoutBinding2 headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected MarketCreationViewModel viewModel;

    protected ListWithIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     SummaryCountLayoutBinding2 headerLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable MarketCreationViewModel viewModel);
}
