/*
 * Room entity for the notification table, holding one notification's title, body and receipt time
 * as text passed through plain accessors.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Notification row, not Serializable. id is the local key; title, body and receivedAt are free
 * text with no checks.
 */
@Entity(tableName = "notification")
public class TorbeVia  {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "body")
    private String body;

    /**
     * receivedAt is a String, so sorting rows by this column compares text, not times.
     */
    @ColumnInfo(name = "receivedAt")
    private String receivedAt;

    public String getBody() {
        return body;
    }

    public Long getId() {
        return id;
    }

    public String getReceivedAt() {
        return receivedAt;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReceivedAt(String receivedAt) {
        this.receivedAt = receivedAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
