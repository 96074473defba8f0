package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID. Changing its fields changes the computed value
 * and breaks deserializing earlier instances.
 */
@Entity(tableName = "institute_departments")
public class NoteRecord implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "id")
    private Long parentId;
    @ColumnInfo(name = "name")
    private String label;

    public Long getParentId() {
        return parentId;
    }

    public String getLabel() {
        return label;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
