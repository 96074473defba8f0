package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Every field is a String or Long, both Serializable. No serialVersionUID is declared, so changing
 * fields changes the derived serial form.
 */
@Entity(tableName = "institute_departments")
public class NoteRecord implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "name")
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
