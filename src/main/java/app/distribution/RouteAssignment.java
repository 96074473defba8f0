package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One assignment on a route, with a weight and a position.
 */
@Entity(tableName = "competitor_products")
public class RouteAssignment {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "id")
    private Long routeId;

    private String name;

    private String code;

    /**
     * weight is a nullable Double with no range check, and null is distinct from 0.0.
     */
    @ColumnInfo(name = "tradePrice")
    private Double weight;

    /**
     * sortOrder is a Long here but an Integer in RouteStop. A value above the int range cannot
     * move between the two without loss.
     */
    @ColumnInfo(name = "competitorId")
    private Long sortOrder;

    @ColumnInfo(name = "competitorName")
    private String notes;

    public String getName() {
        return name;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public String getNotes() {
        return notes;
    }

    public Long getRouteId() {
        return routeId;
    }

    public String getCode() {
        return code;
    }

    public Double getWeight() {
        return weight;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
