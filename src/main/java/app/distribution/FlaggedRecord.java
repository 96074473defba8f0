package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * enabled is a Boolean that stays null until set. Treat null apart from false before unboxing, or
 * the unboxing throws NullPointerException.
 */
@Entity(tableName = "expense_fields")
public class FlaggedRecord {
    @ColumnInfo(name = "expenseTypeId")
    private Long ownerId;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long sortOrder;
    @ColumnInfo(name = "fieldName")
    private String label;
    @ColumnInfo(name = "id")
    private Long parentId;
    @ColumnInfo(name = "required")
    private Boolean enabled;

    public Long getSortOrder() {
        return sortOrder;
    }

    public String getLabel() {
        return label;
    }

    public Long getParentId() {
        return parentId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
}
