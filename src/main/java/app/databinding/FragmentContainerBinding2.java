/*
 * Abstract data binding for a page holding three included bindings and a fragment container, bound
 * to an ApprovalViewModel through setPageModel. The included bindings are a date range filter on
 * top, a date range filter layout and a month-year filter layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.viewmodel.ApprovalViewModel;

public abstract class FragmentContainerBinding2 extends ViewDataBinding {
    @NonNull
    public final DateRangeFilterBinding topFragment;

    @NonNull
    public final FilterDateRangeLayoutBinding filterFragment;

    /**
     * listFragment is typed as the month-year filter binding, so its exposed views are those of
     * that layout.
     */
    @NonNull
    public final FilterMonthYearLayoutBinding listFragment;

    @Bindable
    protected ApprovalViewModel pageModel;

    /**
     * Stores the three included bindings after the base class attaches the root; arguments follow
     * the layout order.
     */
    protected FragmentContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount, DateRangeFilterBinding topFragment, FilterDateRangeLayoutBinding filterFragment, FilterMonthYearLayoutBinding listFragment, FragmentContainerView fragmentContainerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topFragment = topFragment;
        this.filterFragment = filterFragment;
        this.listFragment = listFragment;
    }

    public abstract void setPageModel(@Nullable ApprovalViewModel pageModel);
}
