/*
 * Abstract binding of the mileage claim list's filter sheet: the month and year pickers, the status
 * spinner, the cancel/apply bar and the market fragment's container. There are no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MileageFilterDialogBinding extends ViewDataBinding {
    public final FilterMonthYearLayoutBinding filterMonthYearLayout;

    public final FilterStatusLayoutBinding filterStatusLayout;

    public final FilterTopLayoutBinding filterTopLayout;

    public final FragmentContainerView marketFragmentContainer;

    protected MileageFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FilterMonthYearLayoutBinding filterMonthYearLayout,
                                         FilterStatusLayoutBinding filterStatusLayout,
                                         FilterTopLayoutBinding filterTopLayout,
                                         FragmentContainerView marketFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterMonthYearLayout = filterMonthYearLayout;
        this.filterStatusLayout = filterStatusLayout;
        this.filterTopLayout = filterTopLayout;
        this.marketFragmentContainer = marketFragmentContainer;
    }
}
