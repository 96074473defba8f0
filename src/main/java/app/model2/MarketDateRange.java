package app.model2;

import androidx.databinding.BaseObservable;

import java.util.Calendar;

import app.distribution.ShipmentRecord;

/**
 * The part that the list filters share: a market and a date range. Observable for data binding;
 * the dates notify when they change, the from date as property 193 and the to date as 55, the
 * ids the filter bindings listen for.
 */
public class MarketDateRange extends BaseObservable {

    private ShipmentRecord market;
    private Calendar fromDate;
    private Calendar toDate;

    public ShipmentRecord getMarket() {
        return market;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public Calendar getToDate() {
        return toDate;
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

    /** Gives copy this range's market and dates (the same objects). */
    protected void copyRangeTo(MarketDateRange copy) {
        copy.market = market;
        copy.fromDate = fromDate;
        copy.toDate = toDate;
    }
}
