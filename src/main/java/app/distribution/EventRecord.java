package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

/**
 * scheduledAt is held by reference. Mutating the Calendar passed to setScheduledAt, or returned by
 * getScheduledAt, also moves this event's time.
 */
@Entity(tableName = "appLog")
public class EventRecord {

    @ColumnInfo(name = "timeOfLog")
    private Calendar scheduledAt;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long eventId;
    @ColumnInfo(name = "logTag")
    private String location;
    @ColumnInfo(name = "logInfo")
    private String title;

    public Long getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public Calendar getScheduledAt() {
        return scheduledAt;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setScheduledAt(Calendar scheduledAt) {
        this.scheduledAt = scheduledAt;
    }
}
