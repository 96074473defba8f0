/*
 * Abstract binding of the prescription summary filter dialog: the date range, market level, status,
 * cancel/apply and route includes and the market picker container, bound to the dialog's
 * MarketApprovalViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.prescription.filter.MarketApprovalViewModel;

public abstract class PrescriptionSummaryFilterDialogBinding extends ViewDataBinding {
    @NonNull
    public final FilterDateRangeLayoutBinding layoutDate;

    @NonNull
    public final FilterSpinnerLayoutBinding layoutMarketLevel;

    @NonNull
    public final FilterStatusLayoutBinding layoutStatus;

    @NonNull
    public final FilterMonthYearLayoutBinding layoutButtons;

    @NonNull
    public final FragmentContainerView marketFragmentContainer;

    @NonNull
    public final FilterSpinnerLayoutBinding layoutRoute;

    @Bindable
    protected MarketApprovalViewModel dateRangeViewModel;

    protected PrescriptionSummaryFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FilterDateRangeLayoutBinding layoutDate, FilterSpinnerLayoutBinding layoutMarketLevel,
            FilterStatusLayoutBinding layoutStatus, FilterMonthYearLayoutBinding layoutButtons,
            FragmentContainerView marketFragmentContainer, FilterSpinnerLayoutBinding layoutRoute) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDate = layoutDate;
        this.layoutMarketLevel = layoutMarketLevel;
        this.layoutStatus = layoutStatus;
        this.layoutButtons = layoutButtons;
        this.marketFragmentContainer = marketFragmentContainer;
        this.layoutRoute = layoutRoute;
    }

    public abstract void setViewModel(@Nullable MarketApprovalViewModel viewModel);
}
