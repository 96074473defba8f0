/*
 * Base binding for the common date range filter sheet: the apply and cancel bar (filterTop,
 * filter_top_layout) and the date range (filterDateRange, filter_date_range_layout); the date range
 * selection view model is the variable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.invoice.filter.DateRangeSelectionViewModel;

public abstract class CommonDateRangeFilterBottomSheetDialogFragmentBase extends ViewDataBinding {

    public final FilterDateRangeLayoutBinding filterDateRange;

    public final FilterMonthYearLayoutBinding filterTop;

    protected DateRangeSelectionViewModel viewModel;

    protected CommonDateRangeFilterBottomSheetDialogFragmentBase(Object _bindingComponent, View _root, int _localFieldCount, FilterDateRangeLayoutBinding filterDateRange, FilterMonthYearLayoutBinding filterTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterDateRange = filterDateRange;
        this.filterTop = filterTop;
    }

    public abstract void setViewModel(@Nullable DateRangeSelectionViewModel viewModel);

    /**
     * Inflates the sheet's layout with no parent and without attaching it.
     */
    public static CommonDateRangeFilterBottomSheetDialogFragmentBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.common_date_range_filter_bottom_sheet_dialog_fragment, null, false);
    }
}
