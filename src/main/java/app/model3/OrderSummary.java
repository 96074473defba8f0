/*
 * Serializable record of one order: identifiers, status, the distributor and customer, quantity
 * and money totals, an approval flag, line details and campaigns. It only stores values; nothing
 * here derives the net amount from gross, discount or tax, so callers must keep those totals
 * consistent themselves.
 */
package app.model3;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.dto.OrderDetailsBaseDTO;
import com.dalveno.generic.dto.ProductCampaignDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Order summary record
 */
public class OrderSummary implements Serializable {

    private Long id;
    private String code;
    private String reference;
    private String status;
    private DistributorDTO distributor;
    private CustomerDTO customer;
    /**
     * Quantity is a Double, so fractional totals can be stored.
     */
    private Double totalQuantity;
    private Double grossAmount;
    private String remarks;
    /**
     * A boxed Boolean gives three states; getApproved returns null until set, and unboxing that
     * null in an if or a boolean assignment throws NullPointerException.
     */
    private Boolean approved;
    /**
     * Discount and tax alone default to 0.0, so they can be added or subtracted without a null
     * check, while the other Double totals are null until set; setDiscount(null) or setTax(null)
     * removes that guarantee.
     */
    private Double discount = 0.0;
    private Double tax = 0.0;
    private Double netAmount;
    /**
     * Java serialization of an instance succeeds only if the list implementations and their DTO
     * elements, like the distributor and customer objects, are serializable too; otherwise
     * writeObject throws NotSerializableException.
     */
    private List<OrderDetailsBaseDTO> orderDetails;
    private List<ProductCampaignDTO> campaigns;

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public void setOrderDetails(List<OrderDetailsBaseDTO> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getTax() {
        return tax;
    }

    public List<ProductCampaignDTO> getCampaigns() {
        return campaigns;
    }

    public String getCode() {
        return code;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public CustomerDTO getCustomer() {
        return customer;
    }

    public DistributorDTO getDistributor() {
        return distributor;
    }

    public Long getId() {
        return id;
    }

    public Double getGrossAmount() {
        return grossAmount;
    }

    public Double getTotalQuantity() {
        return totalQuantity;
    }

    public String getReference() {
        return reference;
    }

    public Boolean getApproved() {
        return approved;
    }

    public List<OrderDetailsBaseDTO> getOrderDetails() {
        return orderDetails;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setCampaigns(List<ProductCampaignDTO> campaigns) {
        this.campaigns = campaigns;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
    }

    public void setDistributor(DistributorDTO distributor) {
        this.distributor = distributor;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setGrossAmount(Double grossAmount) {
        this.grossAmount = grossAmount;
    }

    public void setTotalQuantity(Double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
