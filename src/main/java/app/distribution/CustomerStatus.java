package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Status flags for one customer. approved, locked and deleted are independent nullable Booleans,
 * so nothing here prevents a record from being both approved and deleted.
 */
@Entity(tableName = "visit_types")
public class CustomerStatus {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "id")
    private Long customerId;

    private String name;

    @ColumnInfo(name = "customerRequired")
    private Boolean approved;

    @ColumnInfo(name = "siteRequired")
    private Boolean locked;

    @ColumnInfo(name = "doctorRequired")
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
