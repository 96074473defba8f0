/*
 * Serializable bundle of a title, a list of customer profiles, a list of sale records and a map
 * from Long keys to offer records. Every field is null until set and stored by reference, so the
 * caller owns the collections.
 */
package app.model3;

import app.distribution.CustomerProfile;
import app.model.SaleRecord;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderBundle implements Serializable {

    private String title;
    private List<CustomerProfile> entries;
    /**
     * Java serialization needs the chosen Map implementation and its OfferRecord values to be
     * serializable; OfferRecord is.
     */
    private Map<Long, OfferRecord> lookup;
    private List<SaleRecord> details;

    public String getTitle() {
        return title;
    }

    public List<CustomerProfile> getEntries() {
        return entries;
    }

    public Map<Long, OfferRecord> getLookup() {
        return lookup;
    }

    public List<SaleRecord> getDetails() {
        return details;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEntries(List<CustomerProfile> entries) {
        this.entries = entries;
    }

    public void setLookup(Map<Long, OfferRecord> lookup) {
        this.lookup = lookup;
    }

    public void setDetails(List<SaleRecord> details) {
        this.details = details;
    }
}
