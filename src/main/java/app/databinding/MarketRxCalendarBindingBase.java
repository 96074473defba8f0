/*
 * Abstract data binding for one market row of the prescription summary by market: a highlight
 * view and the total Rx, chamber Rx, market level, market name and total prescriber labels. It is
 * bound to a MarketRxCalendarDTO and whether the chamber Rx count shows.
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
    public final View viewHighlight;

    @NonNull
    public final TextView tvTotalRx;

    @NonNull
    public final TextView tvChamberRx;

    @NonNull
    public final TextView tvMarketLevel;

    @NonNull
    public final TextView tvMarketName;

    @NonNull
    public final TextView tvTotalPrescriber;


    /**
     * Kept apart from the DTO, so the chamber Rx count can show or hide through setChamberRxVisible
     * without a new calendar object.
     */
    @Bindable
    protected boolean highlighted;

    @Bindable
    protected MarketRxCalendarDTO item;


    /**
     * Stores all six views after the base class attaches the root; arguments follow the layout
     * order.
     */
    protected MarketRxCalendarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View viewHighlight, TextView tvTotalRx, TextView tvChamberRx, TextView tvMarketLevel, TextView tvMarketName, TextView tvTotalPrescriber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewHighlight = viewHighlight;
        this.tvTotalRx = tvTotalRx;
        this.tvChamberRx = tvChamberRx;
        this.tvMarketLevel = tvMarketLevel;
        this.tvMarketName = tvMarketName;
        this.tvTotalPrescriber = tvTotalPrescriber;
    }

    public abstract void setChamberRxVisible(boolean highlighted);

    public abstract void setMarketRxCalendar(@Nullable MarketRxCalendarDTO item);
}
