package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Contact data for one user.
 */
@Entity(tableName = "daily_shifts")
public class UserProfile {

    @ColumnInfo(name = "id")
    private Long userId;

    @ColumnInfo(name = "endTime")
    private String displayName;

    @ColumnInfo(name = "name")
    private String email;

    @ColumnInfo(name = "startTime")
    private String phone;

    /**
     * timestamp is a primitive long, so unlike the other fields it is never null; it is 0 until
     * set.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private long timestamp;

    public String getDisplayName() {
        return displayName;
    }

    public Long getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
