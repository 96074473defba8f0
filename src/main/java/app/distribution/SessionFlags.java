package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Per-user token with two flags. synced and active are Boolean wrappers, so null is a third state,
 * and unboxing a null throws NullPointerException.
 */
@Entity(tableName = "contact_types")
public class SessionFlags {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "id")
    private Long userId;

    @ColumnInfo(name = "name")
    private String token;

    @ColumnInfo(name = "requiredForChemist")
    private Boolean synced;

    @ColumnInfo(name = "requiredForDoctor")
    private Boolean active;

    public Long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public Boolean getSynced() {
        return synced;
    }

    public Boolean getActive() {
        return active;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
