package app.distribution;

import java.util.Calendar;

/**
 * scheduledAt is held by reference. Mutating the Calendar passed to setScheduledAt, or returned by
 * getScheduledAt, also moves this event's time.
 */
public class EventRecord {

    private Calendar scheduledAt;
    private Long eventId;
    private String location;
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
