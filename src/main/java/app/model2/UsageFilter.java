package app.model2;

import androidx.databinding.BaseObservable;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

/**
 * Filter of the sample usage report: the month (any day in it) whose usage is shown. Observable
 * for data binding; the report screen shows the date.
 */
public class UsageFilter extends BaseObservable {
    private Calendar date;

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        // Compared by reference: the filter dialog sets the same Calendar after changing it in
        // place, which does not notify.
        if (this.date != date) {
            this.date = date;
            notifyPropertyChanged(BR.date);
        }
    }
}
