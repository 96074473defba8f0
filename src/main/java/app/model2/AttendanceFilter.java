package app.model2;

import app.distribution.ShipmentRecord;
import app.invoice.filter.DateRange;

/**
 * Filter of the attendance summary by market: the date range (observable, as the summary and its
 * filter dialog bind it) and, optionally, one market.
 */
public class AttendanceFilter extends DateRange {

    private ShipmentRecord market;

    public ShipmentRecord getMarket() {
        return market;
    }

    public void setMarket(ShipmentRecord market) {
        this.market = market;
    }
}
