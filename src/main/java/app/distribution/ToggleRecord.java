package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * imageRequired can be null as well as true or false. Unboxing it without a null check throws
 * NullPointerException.
 */
@Entity(tableName = "expense_types")
public class ToggleRecord {
    @ColumnInfo(name = "id")
    private Long id;
    /**
     * Room assigns this key on insert while it is null, and it is independent of id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;
    /**
     * Boolean.TRUE.equals(getImageRequired()) reads an unset flag as false without unboxing.
     */
    @ColumnInfo(name = "imageRequired")
    private Boolean imageRequired;
    @ColumnInfo(name = "name")
    private String name;

    public Long getId() {
        return id;
    }

    public Boolean getImageRequired() {
        return imageRequired;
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

    public void setImageRequired(Boolean imageRequired) {
        this.imageRequired = imageRequired;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
