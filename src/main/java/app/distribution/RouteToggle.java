package app.distribution;

/**
 * On/off switch for one route. enabled is a Boolean wrapper, so code reading it as a primitive
 * boolean must first handle null.
 */
public class RouteToggle {

    private Long id;

    private Long routeId;

    private String description;

    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public Long getRouteId() {
        return routeId;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
