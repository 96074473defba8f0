package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

/**
 * timeOfLog is held by reference. Mutating the Calendar passed to setTimeOfLog, or returned by
 * getTimeOfLog, also moves this event's time.
 */
@Entity(tableName = "appLog")
public class EventRecord {

    @ColumnInfo(name = "timeOfLog")
    private Calendar timeOfLog;
    /**
     * Leave this null before insert so Room assigns the next value.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "logTag")
    private String logTag;
    @ColumnInfo(name = "logInfo")
    private String logInfo;

    public Long getId() {
        return id;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public String getLogTag() {
        return logTag;
    }

    public Calendar getTimeOfLog() {
        return timeOfLog;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public void setTimeOfLog(Calendar timeOfLog) {
        this.timeOfLog = timeOfLog;
    }
}
