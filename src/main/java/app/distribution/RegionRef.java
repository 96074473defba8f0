package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Id and name pair for a region. id is this row's own key; regionId is the referenced region.
 */
@Entity(tableName = "transports")
public class RegionRef {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long id;

    @ColumnInfo(name = "id")
    private Long regionId;

    @ColumnInfo(name = "name")
    private String name;

    public Long getRegionId() {
        return regionId;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
