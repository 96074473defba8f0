/*
 * Base binding for the monthly attendance report: the scroll view, the container that holds the
 * report, and the date range shown from the status view model's session.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.attendance.ui.CalendarViewModel;
import app.attendance.ui.StatusViewModel;

public abstract class AttendanceListBaseBinding extends ViewDataBinding {

    public final FrameLayout reportContainer;

    public final NestedScrollView scrollView;

    protected CalendarViewModel calendarViewModel;

    protected StatusViewModel mViewModel;

    protected AttendanceListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout reportContainer, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportContainer = reportContainer;
        this.scrollView = scrollView;
    }

    public abstract void setCalendarViewModel(@Nullable CalendarViewModel calendarViewModel);

    public abstract void setViewModel(@Nullable StatusViewModel viewModel);
}
