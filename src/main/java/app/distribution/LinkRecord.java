package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
* Plain holder. rowId and id are boxed Longs that read as null until assigned.
 */
@Entity(tableName = "allowed_promotion_types")
public class LinkRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;
    private String name;
    @ColumnInfo(name = "id")
    private Long id;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
