package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * On/off switch for one route. enabled is a Boolean wrapper, so code reading it as a primitive
 * boolean must first handle null.
 */
@Entity(tableName = "paymentMethods")
public class RouteToggle {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long id;

    @ColumnInfo(name = "id")
    private Long routeId;

    @ColumnInfo(name = "name")
    private String description;

    @ColumnInfo(name = "bankAccountRequired")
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
