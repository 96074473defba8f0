package app.model2;

import app.distribution.ShipmentRecord;
import app.invoice.filter.DateRange;

/**
 * Filter of the QuavoLor list: approval status name, market and the date range (observable, as
 * the filter dialog's binding reads it).
 */
public class DoctorType extends DateRange {

    private String status;
    private ShipmentRecord market;

    public String getStatus() {
        return status;
    }

    public ShipmentRecord getMarket() {
        return market;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMarket(ShipmentRecord market) {
        this.market = market;
    }

    /**
     * A shallow copy for the filter dialog to edit; it shares the Calendar and market objects. A
     * null source gives null.
     */
    public static DoctorType copyOf(DoctorType source) {
        if (source == null) return null;
        DoctorType copy = new DoctorType();
        copy.setStartDate(source.getStartDate());
        copy.setEndDate(source.getEndDate());
        copy.status = source.status;
        copy.market = source.market;
        return copy;
    }
}
