package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Holder for a stop under a parent. Every field is a nullable wrapper, so an unset sortOrder reads
 * as null, not zero.
 */
@Entity(tableName = "market_level")
public class RouteStop implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "id")
    private Long parentId;

    @ColumnInfo(name = "marketLevelName")
    private String label;

    @ColumnInfo(name = "rank")
    private Integer sortOrder;

    public Long getParentId() {
        return parentId;
    }

    public String getLabel() {
        return label;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
