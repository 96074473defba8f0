/*
 * Serializable grouping of an id and a campaign id with an int quantity, a list of customer
 * profiles exposed as rules, a list of sale records exposed as items and the sample stocks a
 * product dialog offers.
 */
package app.model3;

import app.distribution.CustomerProfile;
import app.model.SaleRecord;
import com.dalveno.generic.dto.VeldeTroDTO;

import java.io.Serializable;
import java.util.List;

public class DetailBundle implements Serializable {

    private Long id;
    private Long campaignId;
    /**
     * Primitive int, so quantity reads 0 rather than null until set, while the Long ids and both
     * lists start null.
     */
    private int quantity;
    private List<CustomerProfile> rules;
    private List<SaleRecord> items;
    private List<VeldeTroDTO> sampleStocks;

    public Long getCampaignId() {
        return campaignId;
    }

    public List<CustomerProfile> getRules() {
        return rules;
    }

    public Long getId() {
        return id;
    }

    public List<SaleRecord> getItems() {
        return items;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<VeldeTroDTO> getSampleStocks() {
        return sampleStocks;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public void setRules(List<CustomerProfile> rules) {
        this.rules = rules;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItems(List<SaleRecord> items) {
        this.items = items;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSampleStocks(List<VeldeTroDTO> sampleStocks) {
        this.sampleStocks = sampleStocks;
    }
}
