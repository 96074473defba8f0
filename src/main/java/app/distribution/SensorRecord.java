package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * position, count and rootId are nullable Long. Unboxing an unset one in arithmetic or a
 * comparison throws NullPointerException.
 */
@Entity(tableName = "institute_markets")
public class SensorRecord {
    @ColumnInfo(name = "id")
    private Long parentId;
    @ColumnInfo(name = "instituteId")
    private Long position;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rootId;
    @ColumnInfo(name = "marketName")
    private String title;
    @ColumnInfo(name = "marketId")
    private Long count;

    public Long getParentId() {
        return parentId;
    }

    public Long getPosition() {
        return position;
    }

    public Long getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public Long getRootId() {
        return rootId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRootId(Long rootId) {
        this.rootId = rootId;
    }
}
