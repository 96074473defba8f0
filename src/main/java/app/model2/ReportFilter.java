/*
 * Holds an observable report filter with a query, a date range, a status, a region and a product,
 * for binding to a UI. Each setter notifies its property only when the new value differs, so bound
 * views refresh once per real change. The static copy produces an independent holder that still
 * points at the same value objects.
 */
package app.model2;

import androidx.databinding.BaseObservable;

import app.util2.CollectionUtils;
import app.distribution.RouteHeader;
import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class ReportFilter extends BaseObservable {
    private String query;
    private Calendar fromDate;
    private ShipmentRecord status;
    private Calendar toDate;
    private RouteHeader region;
    private RouteStep product;

    /**
     * Gives null for null input. Every field, including both Calendars and the status, region and
     * product objects, is assigned by reference, so the copy shares those objects with the
     * original. Only later setter calls on either instance diverge them.
     */
    public static ReportFilter copy(ReportFilter input) {
        if (input == null) return null;
        ReportFilter copy = new ReportFilter();
        copy.query = input.query;
        copy.toDate = input.toDate;
        copy.fromDate = input.fromDate;
        copy.status = input.status;
        copy.region = input.region;
        copy.product = input.product;
        return copy;
    }

    public String getQuery() {
        return query;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public ShipmentRecord getStatus() {
        return status;
    }

    public RouteHeader getRegion() {
        return region;
    }

    public Calendar getToDate() {
        return toDate;
    }

    public RouteStep getProduct() {
        return product;
    }

    public void setQuery(String query) {
        // An unchanged query returns early, which skips the notification and avoids a redundant
        // rebind.
        if (CollectionUtils.isEqual(this.query, query)) return;
        this.query = query;
        notifyPropertyChanged(BR.query);
    }

    public void setFromDate(Calendar fromDate) {
        // Uses identity rather than equality, so passing a new Calendar with the same instant
        // still notifies property id 55.
        if (this.fromDate == fromDate) return;
        this.fromDate = fromDate;
        notifyPropertyChanged(55);
    }

    public void setStatus(ShipmentRecord status) {
        // Notifies only when a different object, or null versus non-null, is supplied. Setting the
        // same instance twice fires once.
        if (this.status == status) return;
        this.status = status;
        notifyPropertyChanged(100);
    }

    public void setRegion(RouteHeader region) {
        // Unlike most setters here, this one uses the generated BR constant rather than a literal
        // id.
        if (this.region == region) return;
        this.region = region;
        notifyPropertyChanged(BR.region);
    }

    public void setToDate(Calendar toDate) {
        if (this.toDate == toDate) return;
        this.toDate = toDate;
        notifyPropertyChanged(193);
    }

    public void setProduct(RouteStep product) {
        // The same reference guard applies as for the other object fields. A change fires id 215.
        if (this.product == product) return;
        this.product = product;
        notifyPropertyChanged(215);
    }
}
