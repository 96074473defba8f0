package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Plain holder. id and parentId are null until set, so check before unboxing.
 */
@Entity(tableName = "site_owner_types")
public class AccountRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long id;
    private String name;
    @ColumnInfo(name = "id")
    private Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
