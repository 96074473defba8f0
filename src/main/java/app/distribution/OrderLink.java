package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Holds a rowId, an id and a name. It is not Serializable, unlike several of the
 * classes beside it.
 */
@Entity(tableName = "chemist_types")
public class OrderLink {
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "name")
    private String name;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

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
