package app.distribution;

import java.io.Serializable;

/**
 * Serializable customer profile. Money and rate fields are Doubles, so binary rounding applies;
 * for example, 0.1 + 0.2 gives 0.30000000000000004.
 */
public class CustomerProfile implements Serializable {

    private Long rowId;

    private Long customerId;

    private String customerName;

    private String email;

    private String phone;

    private String address;

    private String city;

    private String zipCode;

    /**
     * taxRate and discount carry no unit or range check. This class does not fix whether 0.2 or 20
     * stands for twenty percent.
     */
    private Double taxRate;

    /**
     * creditLimit and balance are independent values, and nothing here stops the balance from
     * exceeding the limit.
     */
    private Double creditLimit;

    private Double balance;

    private Double discount;

    /**
     * territoryName is a stored copy beside territoryId, and nothing here keeps the two in step.
     */
    private Long territoryId;

    private String territoryName;

    /**
     * The six flags are nullable Boolean wrappers, so null is a third state. Unboxing a null flag
     * throws NullPointerException.
     */
    private Boolean active;

    private Boolean vip;

    private Boolean blocked;

    private Boolean taxExempt;

    private Boolean preferred;

    private Boolean verified;

    private String notes;

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTaxExempt(Boolean taxExempt) {
        this.taxExempt = taxExempt;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setTerritoryId(Long territoryId) {
        this.territoryId = territoryId;
    }

    public void setTerritoryName(String territoryName) {
        this.territoryName = territoryName;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public Boolean getPreferred() {
        return preferred;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Boolean getActive() {
        return active;
    }

    public String getEmail() {
        return email;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getAddress() {
        return address;
    }

    public Boolean getVerified() {
        return verified;
    }

    public Double getBalance() {
        return balance;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getTaxExempt() {
        return taxExempt;
    }

    public String getZipCode() {
        return zipCode;
    }

    public Long getTerritoryId() {
        return territoryId;
    }

    public String getTerritoryName() {
        return territoryName;
    }

    public Boolean getVip() {
        return vip;
    }

    public String getCity() {
        return city;
    }

    public Double getCreditLimit() {
        return creditLimit;
    }

    public String getNotes() {
        return notes;
    }

    public Double getDiscount() {
        return discount;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setPreferred(Boolean preferred) {
        this.preferred = preferred;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }
}
