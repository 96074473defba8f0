/*
 * Abstract binding of view_date_range_layout: the start and end dates of a report's range, which
 * the including report screens pass down through setStartDate and setEndDate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.Calendar;

public abstract class CalendarBinding extends ViewDataBinding {
    @Bindable
    protected Calendar startDate;

    @Bindable
    protected Calendar endDate;

    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setStartDate(@Nullable Calendar startDate);

    public abstract void setEndDate(@Nullable Calendar endDate);
}
