package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Id and name pair for a warehouse. rowId is this row's own key and id the referenced
 * warehouse; both may be null.
 */
@Entity(tableName = "tour_types")
public class WarehouseRef {

    private Long id;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "name")
    private String name;

    public Long getRowId() {
        return rowId;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
