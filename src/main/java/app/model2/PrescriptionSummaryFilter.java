package app.model2;

import app.distribution.RouteHeader;
import app.distribution.ShipmentRecord;
import app.invoice.filter.DateRange;

import com.dalveno.generic.dto.MarketLevelDTO;

/**
 * Filter of the prescription summary: the date range (observable, as the filter dialog's date
 * fields bind it), the approval status name, the market, the market level and the prescription
 * type. Anything left null is not sent with the report requests.
 */
public class PrescriptionSummaryFilter extends DateRange {
    private String approveFilter;
    private ShipmentRecord market;
    private MarketLevelDTO marketLevel;
    private RouteHeader prescriptionType;

    public String getApproveFilter() {
        return approveFilter;
    }

    public ShipmentRecord getMarket() {
        return market;
    }

    public MarketLevelDTO getMarketLevel() {
        return marketLevel;
    }

    public RouteHeader getPrescriptionType() {
        return prescriptionType;
    }

    public void setApproveFilter(String approveFilter) {
        this.approveFilter = approveFilter;
    }

    public void setMarket(ShipmentRecord market) {
        this.market = market;
    }

    public void setMarketLevel(MarketLevelDTO marketLevel) {
        this.marketLevel = marketLevel;
    }

    public void setPrescriptionType(RouteHeader prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    /**
     * A shallow copy that the filter dialog edits, so the applied filter changes only on Apply;
     * both share the same Calendar and record objects. A null filter gives null.
     */
    public static PrescriptionSummaryFilter copyOf(PrescriptionSummaryFilter filter) {
        if (filter == null) return null;
        PrescriptionSummaryFilter copy = new PrescriptionSummaryFilter();
        copy.setStartDate(filter.getStartDate());
        copy.setEndDate(filter.getEndDate());
        copy.approveFilter = filter.approveFilter;
        copy.market = filter.market;
        copy.marketLevel = filter.marketLevel;
        copy.prescriptionType = filter.prescriptionType;
        return copy;
    }
}
