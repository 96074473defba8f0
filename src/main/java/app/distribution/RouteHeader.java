package app.distribution;

import java.io.Serializable;

/**
 * Serializable title row for a route. rowId is the local key; routeId is the referenced route.
 */
public class RouteHeader implements Serializable {

    private Long rowId;

    private Long routeId;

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
