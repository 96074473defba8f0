package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
* Plain holder. rowId and id stay null until set, and unboxing them unchecked throws
 * NullPointerException.
 */
@Entity(tableName = "doctor_visit_types")
public class GroupRecord {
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
