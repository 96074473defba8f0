package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Id and name pair for a territory. id is this row's own key; territoryId is the referenced
 * territory, and both may be null.
 */
@Entity(tableName = "degrees")
public class TerritoryRef {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long id;

    @ColumnInfo(name = "id")
    private Long territoryId;

    @ColumnInfo(name = "name")
    private String name;

    public Long getTerritoryId() {
        return territoryId;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public void setTerritoryId(Long territoryId) {
        this.territoryId = territoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
