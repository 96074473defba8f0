package app.distribution;

/**
 * Contact data for one user.
 */
public class UserProfile {

    private Long userId;

    private String displayName;

    private String email;

    private String phone;

    /**
     * timestamp is a primitive long, so unlike the other fields it is never null; it is 0 until
     * set.
     */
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
