/*
 * Holds a text query and a from/to Calendar pair as an observable, serializable filter for data
 * binding. Each setter stores a new value and fires a property-change notification only when it
 * differs from the current one.
 */
package app.model2;

import androidx.databinding.BaseObservable;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.io.Serializable;
import java.util.Calendar;

public class DateRangeFilter2 extends BaseObservable implements Serializable {
    private String query;
    private Calendar fromDate;
    private Calendar toDate;

    /**
     * Returns null for null input. Otherwise it returns a new instance that shares the same query
     * string and Calendar objects, so mutating a Calendar through the copy also changes the
     * original's dates.
     */
    public static DateRangeFilter2 copy(DateRangeFilter2 input) {
        if (input == null) return null;
        DateRangeFilter2 copy = new DateRangeFilter2();
        copy.query = input.query;
        copy.toDate = input.toDate;
        copy.fromDate = input.fromDate;
        return copy;
    }

    public String getQuery() {
        return query;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public Calendar getToDate() {
        return toDate;
    }

    public void setQuery(String query) {
        // The query is compared through CollectionUtils.isEqual, while the date setters below
        // compare references.
        if (app.util2.CollectionUtils.isEqual(this.query, query)) return;
        this.query = query;
        notifyPropertyChanged(BR.query);
    }

    public void setFromDate(Calendar fromDate) {
        // This is a reference check: a different Calendar holding the same time still counts as a
        // change and notifies. The literal is the property id handed to listeners.
        if (this.fromDate == fromDate) return;
        this.fromDate = fromDate;
        notifyPropertyChanged(55);
    }

    public void setToDate(Calendar toDate) {
        if (this.toDate == toDate) return;
        this.toDate = toDate;
        notifyPropertyChanged(193);
    }
}
