package app.distribution;

/**
 * Status flags for one customer. approved, locked and deleted are independent nullable Booleans,
 * so nothing here prevents a record from being both approved and deleted.
 */
public class CustomerStatus {

    private Long rowId;

    private Long customerId;

    private String name;

    private Boolean approved;

    private Boolean locked;

    private Boolean deleted;

    public Boolean getApproved() {
        return approved;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public Boolean getLocked() {
        return locked;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
