package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Serializable title row for a route. rowId is the local key; routeId is the referenced route.
 */
@Entity(tableName = "prescription_types")
public class RouteHeader implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "id")
    private Long routeId;

    @ColumnInfo(name = "name")
    private String title;

    public Long getRouteId() {
        return routeId;
    }

    public String getTitle() {
        return title;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
