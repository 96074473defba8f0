package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * enabled can be null as well as true or false. Unboxing it without a null check throws
 * NullPointerException.
 */
@Entity(tableName = "expense_types")
public class ToggleRecord {
    @ColumnInfo(name = "id")
    private Long parentId;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rootId;
    @ColumnInfo(name = "imageRequired")
    private Boolean enabled;
    @ColumnInfo(name = "name")
    private String label;

    public Long getParentId() {
        return parentId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public Long getRootId() {
        return rootId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRootId(Long rootId) {
        this.rootId = rootId;
    }
}
