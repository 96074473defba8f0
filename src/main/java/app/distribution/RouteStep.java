package app.distribution;

/**
 * One ordered step on a route. sequence is a nullable Integer with no uniqueness check, so two
 * steps may share a position.
 */
public class RouteStep {

    private Long id;

    private Long routeId;

    private String title;

    private Integer sequence;

    public Long getRouteId() {
        return routeId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getSequence() {
        return sequence;
    }

    public Long getId() {
        return id;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
