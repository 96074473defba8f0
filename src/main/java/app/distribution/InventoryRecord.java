package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * count and position are nullable Long. Unboxing an unset one in arithmetic or a comparison
 * throws, so check for null first.
 */
@Entity(tableName = "chemist_sub_segments")
public class InventoryRecord {
    @ColumnInfo(name = "id")
    private Long parentId;
    @ColumnInfo(name = "chemistId")
    private Long position;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "subSegmentId")
    private Long ownerId;
    @ColumnInfo(name = "subSegmentName")
    private String code;
    @ColumnInfo(name = "segmentName")
    private String label;
    @ColumnInfo(name = "segmentId")
    private Long count;

    public Long getPosition() {
        return position;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getCode() {
        return code;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
