/*
 * Base binding for the delivery date row: its title, the calendar button that opens the date
 * picker and the text showing the chosen date.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.Calendar;

public abstract class DateBaseBinding extends ViewDataBinding {

    public final TextView deliveryDateTitle;

    public final ImageView deliveryDateButton;

    public final TextView deliveryDateText;

    protected Calendar date;

    protected DateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deliveryDateTitle, ImageView deliveryDateButton, TextView deliveryDateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryDateTitle = deliveryDateTitle;
        this.deliveryDateButton = deliveryDateButton;
        this.deliveryDateText = deliveryDateText;
    }

    /** Shows the given date; the next pass writes it into deliveryDateText. */
    public void setDate(Calendar date) {
        this.date = date;
        invalidateAll();
    }
}
