package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Plain holder. Neither constructor sets id, so it stays null until setId is called.
 */
@Entity(tableName = "shared_pref_table")
public class LabelEntry {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long id;

    @ColumnInfo(name = "key")
    private String label;

    @ColumnInfo(name = "value")
    private String code;

    public LabelEntry() {
    }

    /**
     * Stores both values as given; null is accepted for either.
     */
    public LabelEntry(String label, String code) {
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
