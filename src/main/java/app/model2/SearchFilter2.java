/*
 * Holds an observable search filter made of a query, a market, a date range and a status. UI
 * bindings read it through the getters and are told of changes by the setters. Each setter guards
 * against unchanged values before notifying, and copy clones the holder while sharing the values
 * inside it.
 */
package app.model2;

import androidx.databinding.BaseObservable;

import app.util2.CollectionUtils;
import app.distribution.ListingRecord;
import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class SearchFilter2 extends BaseObservable {

    private String query;
    private ListingRecord market;
    private Calendar fromDate;
    private ShipmentRecord status;
    private Calendar toDate;

    /**
     * Null in gives null out. The new instance shares the original's query, Calendar, status and
     * market references rather than duplicating them, so editing a shared Calendar affects both
     * filters.
     */
    public static SearchFilter2 copy(SearchFilter2 input) {
        if (input == null) return null;
        SearchFilter2 copy = new SearchFilter2();
        copy.query = input.query;
        copy.toDate = input.toDate;
        copy.fromDate = input.fromDate;
        copy.status = input.status;
        copy.market = input.market;
        return copy;
    }

    public String getQuery() {
        return query;
    }

    public ListingRecord getMarket() {
        return market;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public ShipmentRecord getStatus() {
        return status;
    }

    public Calendar getToDate() {
        return toDate;
    }

    public void setQuery(String query) {
        // Returns before notifying when CollectionUtils.isEqual reports the query unchanged.
        if (CollectionUtils.isEqual(this.query, query)) return;
        this.query = query;
        notifyPropertyChanged(BR.query);
    }

    public void setMarket(ListingRecord market) {
        // Identity comparison: only a different ListingRecord instance, or a switch to or from
        // null, fires id 24.
        if (this.market == market) return;
        this.market = market;
        notifyPropertyChanged(24);
    }

    public void setFromDate(Calendar fromDate) {
        // A new Calendar object with the same date still counts as a change here.
        if (this.fromDate == fromDate) return;
        this.fromDate = fromDate;
        notifyPropertyChanged(55);
    }

    public void setStatus(ShipmentRecord status) {
        if (this.status == status) return;
        this.status = status;
        notifyPropertyChanged(100);
    }

    public void setToDate(Calendar toDate) {
        if (this.toDate == toDate) return;
        this.toDate = toDate;
        notifyPropertyChanged(193);
    }
}
