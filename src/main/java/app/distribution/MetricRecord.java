package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * All Long fields are nullable. getCount or getPosition may return null, and arithmetic or
 * comparisons on them unbox and throw when unset.
 */
@Entity(tableName = "site_markets")
public class MetricRecord {

    @ColumnInfo(name = "id")
    private Long parentId;

    @ColumnInfo(name = "siteId")
    private Long position;

    @ColumnInfo(name = "marketId")
    private Long count;

    @ColumnInfo(name = "marketCode")
    private String summary;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rootId;
    @ColumnInfo(name = "marketName")
    private String title;

    public Long getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public Long getCount() {
        return count;
    }

    public String getSummary() {
        return summary;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPosition(Long position) {
        this.position = position;
    }
}
