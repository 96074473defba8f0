package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * sortOrder may be null. Sorting messages by it with natural ordering throws NullPointerException.
 */
@Entity(tableName = "sub_specialities")
public class MessageRecord {
    @ColumnInfo(name = "id")
    private Long parentId;
    @ColumnInfo(name = "specialityId")
    private Long sortOrder;
    @ColumnInfo(name = "name")
    private String label;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;

    public Long getParentId() {
        return parentId;
    }

    public String getLabel() {
        return label;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
