package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * position and count are nullable Long. Check for null before unboxing them into arithmetic or
 * comparisons.
 */
@Entity(tableName = "chemist_product_lines")
public class PhotoRecord {
    @ColumnInfo(name = "id")
    private Long parentId;
    @ColumnInfo(name = "chemistId")
    private Long position;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "productLineName")
    private String title;
    @ColumnInfo(name = "productLineId")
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

    public String getTitle() {
        return title;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
