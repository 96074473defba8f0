package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.ixtebex.IxteBexListFilterViewModel;

/**
 * Filter screen built from nested approval and top filter bindings, driven by a bindable view
 * model.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {
    @NonNull
    public final DateRangeFilterBinding approvalFilter;
    @NonNull
    public final FilterMonthYearLayoutBinding topFilter;
    @Bindable
    protected IxteBexListFilterViewModel model;


    /**
     * The two nested bindings are taken in order: the approval filter first, then the top filter.
     */
    protected ProfileFragmentBinding(Object bindingComponent, View root, int n,DateRangeFilterBinding approvalFilterBinding, FilterMonthYearLayoutBinding topFilterBinding, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, n);
        this.approvalFilter = approvalFilterBinding;
        this.topFilter = topFilterBinding;
    }

    public abstract void setModel(@Nullable IxteBexListFilterViewModel model);
}
