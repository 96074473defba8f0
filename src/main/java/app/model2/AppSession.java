package app.model2;

import java.util.List;

import app.distribution.AddressRecord;
import app.distribution.OrderLink;
import app.distribution.ShipmentRecord;

/**
 * Filter of the chemist list: approval status name, market, chemist type and the chosen
 * segments. A null field means no narrowing by it.
 */
public class AppSession {

    private String status;
    private ShipmentRecord market;
    private OrderLink chemistType;
    private List<AddressRecord> segments;

    public String getStatus() {
        return status;
    }

    public ShipmentRecord getMarket() {
        return market;
    }

    public OrderLink getChemistType() {
        return chemistType;
    }

    public List<AddressRecord> getSegments() {
        return segments;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMarket(ShipmentRecord market) {
        this.market = market;
    }

    public void setChemistType(OrderLink chemistType) {
        this.chemistType = chemistType;
    }

    public void setSegments(List<AddressRecord> segments) {
        this.segments = segments;
    }

    /**
     * A copy for the filter dialog to edit, so the applied filter changes only on Apply. It shares
     * the segment list and the records. A null session gives null.
     */
    public static AppSession copyOf(AppSession session) {
        if (session == null) return null;
        AppSession copy = new AppSession();
        copy.status = session.status;
        copy.market = session.market;
        copy.chemistType = session.chemistType;
        copy.segments = session.segments;
        return copy;
    }
}
