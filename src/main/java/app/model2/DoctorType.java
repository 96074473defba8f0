package app.model2;

import androidx.databinding.BaseObservable;

import java.util.Calendar;

import app.distribution.ShipmentRecord;

/**
 * Filter of the QuavoLor list: approval status name, market and date range. Observable for data
 * binding; the dates notify when they change.
 */
public class DoctorType extends BaseObservable {

    private String status;
    private ShipmentRecord market;
    private Calendar startDate;
    private Calendar endDate;

    public String getStatus() {
        return status;
    }

    public ShipmentRecord getMarket() {
        return market;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMarket(ShipmentRecord market) {
        this.market = market;
    }

    public void setStartDate(Calendar startDate) {
        // Compared by reference, so a different Calendar with the same date still notifies.
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(193);
        }
    }

    public void setEndDate(Calendar endDate) {
        if (this.endDate != endDate) {
            this.endDate = endDate;
            notifyPropertyChanged(55);
        }
    }

    /**
     * A shallow copy for the filter dialog to edit; it shares the Calendar and market objects. A
     * null source gives null.
     */
    public static DoctorType copyOf(DoctorType source) {
        if (source == null) return null;
        DoctorType copy = new DoctorType();
        copy.status = source.status;
        copy.market = source.market;
        copy.startDate = source.startDate;
        copy.endDate = source.endDate;
        return copy;
    }
}
