package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Name, start time and end time for one shift.
 */
@Entity(tableName = "daily_shifts")
public class UserProfile {

    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "endTime")
    private String endTime;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "startTime")
    private String startTime;

    /**
     * rowId is a primitive long, so unlike the other fields it is never null; it is 0 until
     * set.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private long rowId;

    public String getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getRowId() {
        return rowId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }
}
