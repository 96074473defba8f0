package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * published is a nullable Boolean, so an unset value is neither true nor false.
 */
@Entity(tableName = "sub_segments")
public class AddressRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "id")
    private Long parentId;
    @ColumnInfo(name = "segmentName")
    private String description;
    /**
     * sortOrder may be null. Long natural ordering throws NullPointerException on a null operand,
     * so handle it before sorting.
     */
    @ColumnInfo(name = "segmentId")
    private Long sortOrder;
    @ColumnInfo(name = "name")
    private String label;
    @ColumnInfo(name = "referenceId")
    private Long ownerId;
    @ColumnInfo(name = "isDeleted")
    private Boolean published;

    public Boolean getPublished() {
        return published;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getLabel() {
        return label;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public String getDescription() {
        return description;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
