/*
 * Serializable sale line linking a customer and a product entry with quantity, price, discount,
 * tax, bonus and totals. Every number is boxed, so null means not set, and no method here derives
 * one value from another: subtotal, total, tax, net amount and unit price are stored only through
 * their setters. The constructors fill growing subsets of the fields.
 */
package app.model;

import app.distribution.CustomerProfile;
import app.distribution.ItemDiscount;

import java.io.Serializable;

public class SaleRecord implements Serializable {
    private Long id;
    private CustomerProfile customer;
    private ItemDiscount product;
    private Double quantity;
    private Double unitPrice;
    private Double subtotal;
    /**
     * Set by the seven-argument constructor or setDiscount; setTotalDiscount does not touch it.
     */
    private Double discount;
    private Double tax;
    private Double total;
    private Double bonus;
    private Double netAmount;
    private Boolean active;

    /**
     * Leaves every field null, for filling through the setters.
     */
    public SaleRecord() {

    }

    /**
     * Sets only customer and quantity; product, id and active stay null.
     */
    public SaleRecord(CustomerProfile customer, Double quantity) {
        this.customer = customer;
        this.quantity = quantity;
    }

    public SaleRecord(CustomerProfile customer, Double quantity, ItemDiscount product) {
        this.customer = customer;
        this.quantity = quantity;
        this.product = product;
    }

    /**
     * Like the three-argument form but also sets id and active; bonus and discount stay null.
     */
    public SaleRecord(Long id, Boolean active, CustomerProfile customer, Double quantity, ItemDiscount product) {
        this.id = id;
        this.active = active;
        this.customer = customer;
        this.quantity = quantity;
        this.product = product;
    }

    /**
     * Sets everything the other constructors do plus bonus and discount; unit price, subtotal,
     * tax, total and net amount still stay null.
     */
    public SaleRecord(Long id, Boolean active, CustomerProfile customer, Double quantity, Double bonus, Double discount, ItemDiscount product) {
        this.id = id;
        this.active = active;
        this.customer = customer;
        this.quantity = quantity;
        this.product = product;
        this.bonus = bonus;
        this.discount = discount;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public Double getBonus() {
        return bonus;
    }

    /**
     * Returns the boxed flag, which is null unless set, so unboxing it in a condition throws
     * NullPointerException for such records.
     */
    public Boolean isActive() {
        return active;
    }

    public Double getTotal() {
        return total;
    }

    public Long getId() {
        return id;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public ItemDiscount getProduct() {
        return product;
    }

    public CustomerProfile getCustomer() {
        return customer;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getTax() {
        return tax;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public void setBonus(Double bonus) {
        this.bonus = bonus;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setCustomer(CustomerProfile customer) {
        this.customer = customer;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    // The value is ignored.
    public void setTotalQty(Double value) {
    }

    // The value is ignored.
    public void setTotalDiscount(Double amount) {
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }
}
