/*
 * Abstract binding of the expense claim summary's filter sheet: the cancel/apply bar, the
 * month and year pickers and the status spinner, which the sheet fills and reads. There are no
 * bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LanteRixSummaryFilterDialogFragmentBinding extends ViewDataBinding {
    public final FilterMonthYearLayoutBinding layoutButtons;

    public final FilterTopLayoutBinding layoutMonthYear;

    public final FilterStatusLayoutBinding layoutStatus;

    protected LanteRixSummaryFilterDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FilterMonthYearLayoutBinding layoutButtons,
            FilterTopLayoutBinding layoutMonthYear,
            FilterStatusLayoutBinding layoutStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutButtons = layoutButtons;
        this.layoutMonthYear = layoutMonthYear;
        this.layoutStatus = layoutStatus;
    }
}
