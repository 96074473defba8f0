/*
 * Room entity for the products table; it is Serializable, so a whole row can be passed as one
 * object. Each field is stored under the column named in its @ColumnInfo, and most of those column
 * names differ from the field names: customerName is read and written through the code column,
 * email through description, phone through name, and so on. Values pass through the getters and
 * setters unchanged, with no checks. A query that reads the products table by column name
 * therefore sees these fields under the column names, not the field names.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "products")
public class CustomerProfile implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    /**
     * customerId is kept in the column named id, separate from the __id key, so getRowId and the
     * id column hold different values.
     */
    @ColumnInfo(name = "id")
    private Long customerId;

    @ColumnInfo(name = "code")
    private String customerName;

    @ColumnInfo(name = "description")
    private String email;

    @ColumnInfo(name = "name")
    private String phone;

    /**
     * address is written to the imageUrlList column, so any query filtering on imageUrlList is
     * filtering on this field.
     */
    @ColumnInfo(name = "imageUrlList")
    private String address;

    @ColumnInfo(name = "strength")
    private String city;

    @ColumnInfo(name = "presentation")
    private String zipCode;

    /**
     * The four Doubles cross over in their columns: taxRate goes to discount, creditLimit to tp,
     * balance to mrp, and the field discount to vat. For example, setDiscount(5.0) writes 5.0 into
     * vat, not into the discount column.
     */
    @ColumnInfo(name = "discount")
    private Double taxRate;

    @ColumnInfo(name = "tp")
    private Double creditLimit;

    @ColumnInfo(name = "mrp")
    private Double balance;

    @ColumnInfo(name = "vat")
    private Double discount;

    /**
     * territoryId and territoryName are kept in productBrandId and productBrandName. Nothing here
     * keeps the name matched to the id.
     */
    @ColumnInfo(name = "productBrandId")
    private Long territoryId;

    @ColumnInfo(name = "productBrandName")
    private String territoryName;

    /**
     * The six Boolean wrappers (active, vip, blocked, taxExempt, preferred, verified) map to
     * commercial, sample, gift, ppm, availableForOrder and journal. Each may be null, and unboxing
     * a null one throws NullPointerException.
     */
    @ColumnInfo(name = "commercial")
    private Boolean active;

    @ColumnInfo(name = "sample")
    private Boolean vip;

    @ColumnInfo(name = "gift")
    private Boolean blocked;

    @ColumnInfo(name = "ppm")
    private Boolean taxExempt;

    @ColumnInfo(name = "availableForOrder")
    private Boolean preferred;

    @ColumnInfo(name = "journal")
    private Boolean verified;

    /**
     * notes is stored in the unitOfMeasurement column.
     */
    @ColumnInfo(name = "unitOfMeasurement")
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
