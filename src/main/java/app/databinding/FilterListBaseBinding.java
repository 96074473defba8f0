/*
 * Abstract binding of the order summary filter dialog: the cancel/apply bar, the status spinner and
 * the date range includes, and the container the market picker fragment goes in, bound to an
 * OrderFilterViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.order2.OrderFilterViewModel;

public abstract class FilterListBaseBinding extends ViewDataBinding {
    @NonNull
    public final FilterDateRangeLayoutBinding layoutDate;

    @NonNull
    public final FilterStatusLayoutBinding layoutStatus;

    @NonNull
    public final FilterMonthYearLayoutBinding layoutButtons;

    @NonNull
    public final FragmentContainerView marketFragmentContainer;

    @Bindable
    protected OrderFilterViewModel viewModel;

    protected FilterListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FilterDateRangeLayoutBinding layoutDate, FilterStatusLayoutBinding layoutStatus,
            FilterMonthYearLayoutBinding layoutButtons, FragmentContainerView marketFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDate = layoutDate;
        this.layoutStatus = layoutStatus;
        this.layoutButtons = layoutButtons;
        this.marketFragmentContainer = marketFragmentContainer;
    }

    public abstract void setViewModel(@Nullable OrderFilterViewModel viewModel);
}
