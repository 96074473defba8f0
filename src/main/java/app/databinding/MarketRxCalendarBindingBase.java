/*
 * Abstract data binding for one day cell of a market Rx calendar. The cell has a day view and
 * labels for day, date, week, count and status. It is bound to a MarketRxCalendarDTO and a
 * selected flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MarketRxCalendarDTO;

public abstract class MarketRxCalendarBindingBase extends ViewDataBinding {

    @NonNull
    public final View dayView;

    @NonNull
    public final TextView dayLabel;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final TextView weekLabel;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final TextView statusLabel;


    /**
     * Kept apart from the DTO, so selection can change through setSelected without a new calendar
     * object.
     */
    @Bindable
    protected boolean selected;

    @Bindable
    protected MarketRxCalendarDTO calendar;


    /**
     * Stores all six views after the base class attaches the root; arguments follow the layout
     * order.
     */
    protected MarketRxCalendarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View dayView, TextView dayLabel, TextView dateLabel, TextView weekLabel, TextView countLabel, TextView statusLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayView = dayView;
        this.dayLabel = dayLabel;
        this.dateLabel = dateLabel;
        this.weekLabel = weekLabel;
        this.countLabel = countLabel;
        this.statusLabel = statusLabel;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setCalendar(@Nullable MarketRxCalendarDTO calendar);
}
