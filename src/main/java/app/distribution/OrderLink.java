package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Pairs an order id with a route id and a title. It is not Serializable, unlike several of the
 * classes beside it.
 */
@Entity(tableName = "chemist_types")
public class OrderLink {
    @ColumnInfo(name = "id")
    private Long routeId;

    @ColumnInfo(name = "name")
    private String title;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long orderId;

    public Long getRouteId() {
        return routeId;
    }

    public String getTitle() {
        return title;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
