package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Serializable name row for a route. rowId is the local key; id is the referenced route.
 */
@Entity(tableName = "prescription_types")
public class RouteHeader implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    /**
     * Nothing in this entity makes id unique, so two rows may hold the same id.
     */
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "name")
    private String name;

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
