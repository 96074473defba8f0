package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Pure holder. ownerId, groupId, sequence and recordId are set independently and may each be null.
 * Nothing here checks that they refer to existing records.
 */
@Entity(tableName = "chemist_markets")
public class InvoiceRecord {
    @ColumnInfo(name = "id")
    private Long ownerId;
    @ColumnInfo(name = "chemistId")
    private Long parentId;
    @ColumnInfo(name = "marketName")
    private String label;
    @ColumnInfo(name = "marketId")
    private Long groupId;
    @ColumnInfo(name = "marketCode")
    private String code;
    /**
     * sequence is a nullable Long. Sorting by it with natural ordering throws when any value is
     * unset.
     */
    @ColumnInfo(name = "effectiveTorbeViaId")
    private Long sequence;
    @ColumnInfo(name = "allMarketIdList")
    private String description;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;

    public String getDescription() {
        return description;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getSequence() {
        return sequence;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getCode() {
        return code;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getLabel() {
        return label;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
