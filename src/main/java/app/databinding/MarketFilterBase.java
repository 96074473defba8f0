/*
 * Abstract base for a market filter screen binding. It keeps five included filter bindings as
 * public fields along with the MarketViewModel, and leaves setViewModel to a subclass. The
 * constructor also takes the fragment container view but keeps only the included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.order.MarketViewModel;

public abstract class MarketFilterBase extends ViewDataBinding {

    @NonNull
    public final DateRangeFilterBinding filterTop;
    @NonNull
    public final FilterDateRangeLayoutBinding statusFilter;
    @NonNull
    public final FilterStatusLayoutBinding spinnerFilter;
    @NonNull
    public final FilterMonthYearLayoutBinding dateRangeFilter;
    @NonNull
    public final FilterSpinnerLayoutBinding containerFilter;

    /**
     * Protected so a subclass's setViewModel can store the model for its bind step.
     */
    protected MarketViewModel viewModel;

    protected MarketFilterBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , DateRangeFilterBinding filterTop
        , FilterDateRangeLayoutBinding statusFilter
        , FilterStatusLayoutBinding spinnerFilter
        , FilterMonthYearLayoutBinding dateRangeFilter
        , FilterSpinnerLayoutBinding containerFilter
        , FragmentContainerView marketFragmentContainer
    ) {
        // The local field count passed here fixes how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterTop = filterTop;
        this.statusFilter = statusFilter;
        this.spinnerFilter = spinnerFilter;
        this.dateRangeFilter = dateRangeFilter;
        this.containerFilter = containerFilter;
    }
    public abstract void setViewModel(@Nullable MarketViewModel ViewModel);

}
