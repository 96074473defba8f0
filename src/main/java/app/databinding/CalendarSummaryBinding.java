/*
 * Pairs a date text and a count text for one calendar entry and declares the setter that binds a
 * ProductBrandOrRxTelvoVexDTO to them as calendar.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ProductBrandOrRxTelvoVexDTO;

public abstract class CalendarSummaryBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView dateText;
    protected ProductBrandOrRxTelvoVexDTO calendar;

    protected CalendarSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText2, TextView countText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText2;
        this.countText = countText2;
    }

    /**
     * Implemented by a subclass, which maps the value onto the two views.
     */
    public abstract void setCalendar(ProductBrandOrRxTelvoVexDTO productBrandOrRxTelvoVexDTO);
}
