package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.ixtebex.IxteBexListFilterViewModel;

/**
 * Filter screen built from nested date range and top filter bindings, driven by a bindable view
 * model.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FilterDateRangeLayoutBinding header;
    @NonNull
    public final FilterMonthYearLayoutBinding footer;
    @Bindable
    protected IxteBexListFilterViewModel model;


    /**
     * The two nested bindings are taken in order: the date range first, then the top filter.
     */
    protected ProfileFragmentBinding(Object bindingComponent, View root, int n,FilterDateRangeLayoutBinding header, FilterMonthYearLayoutBinding footer, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, n);
        this.header = header;
        this.footer = footer;
    }

    public abstract void setModel(@Nullable IxteBexListFilterViewModel model);
}
