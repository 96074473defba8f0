package app.model2;

import androidx.databinding.BaseObservable;

import java.util.Calendar;

import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;

/**
 * Filter of the attendance report: approval status name, market, user role and date range.
 * Observable for data binding; the dates notify when they change.
 */
public class DateRangeInfo extends BaseObservable {

    private String status;
    private ShipmentRecord market;
    private RouteStep route;
    private Calendar fromDate;
    private Calendar toDate;

    public String getStatus() {
        return status;
    }

    public ShipmentRecord getMarket() {
        return market;
    }

    public RouteStep getRoute() {
        return route;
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

    public void setMarket(ShipmentRecord market) {
        this.market = market;
    }

    public void setRoute(RouteStep route) {
        this.route = route;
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
}
