package app.model2;

import androidx.databinding.BaseObservable;

import java.util.Calendar;

import app.distribution.SettingRecord;
import app.distribution.ShipmentRecord;

/**
 * Filter of the order list: order status name, approval status name (the type spinner), invoice
 * type (the customer spinner), market and date range. Observable for data binding; the dates
 * notify when they change.
 */
public class MarketData extends BaseObservable {

    private String status;
    private String type;
    private SettingRecord customer;
    private ShipmentRecord market;
    private Calendar fromDate;
    private Calendar toDate;

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public SettingRecord getCustomer() {
        return customer;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCustomer(SettingRecord customer) {
        this.customer = customer;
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
     * A shallow copy for the filter dialog to edit; it shares the Calendar and record objects. A
     * null source gives null.
     */
    public static MarketData copyOf(MarketData source) {
        if (source == null) return null;
        MarketData copy = new MarketData();
        copy.status = source.status;
        copy.type = source.type;
        copy.customer = source.customer;
        copy.market = source.market;
        copy.fromDate = source.fromDate;
        copy.toDate = source.toDate;
        return copy;
    }
}
