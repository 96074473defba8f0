package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * specialityId may be null. Sorting by it with natural ordering throws NullPointerException.
 */
@Entity(tableName = "sub_specialities")
public class MessageRecord {
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "specialityId")
    private Long specialityId;
    @ColumnInfo(name = "name")
    private String name;
    /**
     * Room assigns this key on insert while it is null. setRecordId can overwrite it, and
     * inserting two rows with the same non-null value clashes on the primary key constraint.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getSpecialityId() {
        return specialityId;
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

    public void setSpecialityId(Long specialityId) {
        this.specialityId = specialityId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
