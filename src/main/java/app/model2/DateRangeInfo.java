package app.model2;

import app.distribution.RouteStep;

/**
 * Filter of the attendance report: approval status name, market, user role and date range.
 */
public class DateRangeInfo extends MarketDateRange {

    private String status;
    private RouteStep route;

    public String getStatus() {
        return status;
    }

    public RouteStep getRoute() {
        return route;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRoute(RouteStep route) {
        this.route = route;
    }
}
