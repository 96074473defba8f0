package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "shared_pref_table")
public class LabelEntry {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long id;

    /**
     * No unique index is declared on key, so inserting the same key twice keeps two rows.
     */
    @ColumnInfo(name = "key")
    private String key;

    @ColumnInfo(name = "value")
    private String value;

    public LabelEntry() {
    }

    public LabelEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Long getId() {
        return id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
