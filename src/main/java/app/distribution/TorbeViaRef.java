package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Id and name pair for a sales center. id is this row's own key; torbeViaId is the referenced
 * center.
 */
@Entity(tableName = "survey_types")
public class TorbeViaRef {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long id;

    @ColumnInfo(name = "id")
    private Long torbeViaId;

    private String name;

    public Long getTorbeViaId() {
        return torbeViaId;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public void setTorbeViaId(Long torbeViaId) {
        this.torbeViaId = torbeViaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
