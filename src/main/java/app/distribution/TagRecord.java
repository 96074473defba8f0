package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
* Plain holder. rowId and id stay null until set, and unboxing them unchecked throws.
 */
@Entity(tableName = "chamber_types")
public class TagRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;
    private String name;
    @ColumnInfo(name = "id")
    private Long id;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
