/*
 * Abstract binding for a calendar cell showing a date and a count, fed by a
 * ProductDcrOrRxCalendarDTO through setCalendar, which the subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ProductDcrOrRxCalendarDTO;

public abstract class ProductCalendarBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;
    @Bindable
    protected ProductDcrOrRxCalendarDTO calendar;

    /**
     * dateText comes before countText; both are TextViews, so the compiler cannot catch them
     * swapped.
     */
    protected ProductCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView dateText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.countText = countText;
    }

    public abstract void setCalendar(@Nullable ProductDcrOrRxCalendarDTO calendar);
}
