package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Sales center row, not Serializable. rowId is the local key; code and region are free text with
 * no checks.
 */
@Entity(tableName = "notification")
public class TorbeVia  {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long rowId;

    @ColumnInfo(name = "title")
    private String name;

    @ColumnInfo(name = "body")
    private String code;

    @ColumnInfo(name = "receivedAt")
    private String region;

    public String getCode() {
        return code;
    }

    public Long getRowId() {
        return rowId;
    }

    public String getRegion() {
        return region;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setName(String name) {
        this.name = name;
    }
}
