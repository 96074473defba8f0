package app.model2;

import androidx.databinding.BaseObservable;

import java.util.Calendar;

import app.distribution.ShipmentRecord;

/**
 * Filter of the list that the filter dialog edits: approval status name, market and date range.
 * Observable for data binding; the dates notify when they change.
 */
public class FilterCriteria extends BaseObservable {

    private String statusName;
    private ShipmentRecord market;
    private Calendar fromDate;
    private Calendar toDate;

    public String getStatusName() {
        return statusName;
    }

    public ShipmentRecord getMarket() {
        return market;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public Calendar getToDate() {
        return toDate;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setMarket(ShipmentRecord market) {
        this.market = market;
    }

    public void setFromDate(Calendar fromDate) {
        // Compared by reference, so a different Calendar with the same date still notifies.
        if (this.fromDate != fromDate) {
            this.fromDate = fromDate;
            notifyPropertyChanged(193);
        }
    }

    public void setToDate(Calendar toDate) {
        if (this.toDate != toDate) {
            this.toDate = toDate;
            notifyPropertyChanged(55);
        }
    }

    /**
     * A shallow copy for the dialog to edit; it shares the Calendar and market objects. A null
     * source gives null.
     */
    public static FilterCriteria copyOf(FilterCriteria source) {
        if (source == null) return null;
        FilterCriteria copy = new FilterCriteria();
        copy.statusName = source.statusName;
        copy.market = source.market;
        copy.fromDate = source.fromDate;
        copy.toDate = source.toDate;
        return copy;
    }
}
