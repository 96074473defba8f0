/*
 * Bindable holder for a from and a to Calendar that notifies bound views when either one is
 * replaced.
 */
package app.welvovia;

import androidx.databinding.BaseObservable;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class DateRangeSelection extends BaseObservable {

    private Calendar fromDate;
    private Calendar toDate;

    public Calendar getFromDate() {
        return fromDate;
    }

    public Calendar getToDate() {
        return toDate;
    }

    public void setFromDate(Calendar fromDate) {
        // The comparison is by reference: only a different Calendar object fires BR.fromDate, and
        // edits inside the same object notify nothing.
        if (this.fromDate != fromDate) {
            this.fromDate = fromDate;
            notifyPropertyChanged(BR.fromDate);
        }
    }

    public void setToDate(Calendar toDate) {
        if (this.toDate != toDate) {
            this.toDate = toDate;
            notifyPropertyChanged(BR.toDate);
        }
    }
}
