/*
 * Base binding for the attendance summary by market: the container the screen fills with one row
 * per market and a totals row; the summaries come from the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.attendance.ui.AttendanceSummaryByMarketViewModel;

public abstract class AttendanceSummaryByMarketBinding extends ViewDataBinding {

    public final LinearLayout summaryContainer;

    protected AttendanceSummaryByMarketViewModel summaryViewModel;

    protected AttendanceSummaryByMarketBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout summaryContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryContainer = summaryContainer;
    }

    public abstract void setViewModel(@Nullable AttendanceSummaryByMarketViewModel viewModel);
}
