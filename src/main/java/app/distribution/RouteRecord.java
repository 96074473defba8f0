package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * count and position are nullable Long. Check for null before using them in arithmetic or
 * natural-order comparisons, both of which unbox.
 */
@Entity(tableName = "site_product_lines")
public class RouteRecord {

    @ColumnInfo(name = "id")
    private Long parentId;

    @ColumnInfo(name = "productLineId")
    private Long count;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rootId;
    @ColumnInfo(name = "productLineName")
    private String title;
    @ColumnInfo(name = "siteId")
    private Long position;

    public Long getParentId() {
        return parentId;
    }

    public Long getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public Long getPosition() {
        return position;
    }

    public Long getRootId() {
        return rootId;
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

    public void setPosition(Long position) {
        this.position = position;
    }
}
