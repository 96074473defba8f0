package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Links a user id to a sales center id, with a name. It has no row id, so userId is the only
 * identifying field, and it may be null.
 */
@Entity(tableName = "competitor")
public class Salesperson {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long userId;

    @ColumnInfo(name = "id")
    private Long torbeViaId;

    @ColumnInfo(name = "name")
    private String firstName;

    @ColumnInfo(name = "shortName")
    private String lastName;

    public Long getTorbeViaId() {
        return torbeViaId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setTorbeViaId(Long torbeViaId) {
        this.torbeViaId = torbeViaId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
