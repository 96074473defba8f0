package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One ordered step on a route. sequence is a nullable Integer with no uniqueness check, so two
 * steps may share a position.
 */
@Entity(tableName = "user_roles")
public class RouteStep {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long id;

    @ColumnInfo(name = "id")
    private Long routeId;

    @ColumnInfo(name = "name")
    private String title;

    @ColumnInfo(name = "rank")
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
