package app.model2;

import app.distribution.SettingRecord;

/**
 * Filter of the order list: order status name, approval status name (the type spinner), invoice
 * type (the customer spinner), market and date range.
 */
public class MarketData extends MarketDateRange {

    private String status;
    private String type;
    private SettingRecord customer;

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public SettingRecord getCustomer() {
        return customer;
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

    /**
     * A shallow copy for the filter dialog to edit; it shares the Calendar and record objects. A
     * null source gives null.
     */
    public static MarketData copyOf(MarketData source) {
        if (source == null) return null;
        MarketData copy = new MarketData();
        source.copyRangeTo(copy);
        copy.status = source.status;
        copy.type = source.type;
        copy.customer = source.customer;
        return copy;
    }
}
