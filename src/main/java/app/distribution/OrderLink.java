package app.distribution;

/**
 * Pairs an order id with a route id and a title. It is not Serializable, unlike several of the
 * classes beside it.
 */
public class OrderLink {
    private Long routeId;

    private String title;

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
