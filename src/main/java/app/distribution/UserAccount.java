package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Serializable user account. Role and team are copied in as id and name pairs, and nothing here
 * keeps each name in step with its id.
 */
@Entity(tableName = "users")
public class UserAccount implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "id")
    private Long userId;

    @ColumnInfo(name = "name")
    private String firstName;

    @ColumnInfo(name = "code")
    private String lastName;

    @ColumnInfo(name = "allMarketIdList")
    private String username;

    /**
     * passwordHash is stored and returned exactly as given; this class neither hashes it nor
     * compares it.
     */
    @ColumnInfo(name = "image")
    private String passwordHash;

    @ColumnInfo(name = "marketIdList")
    private String phone;

    @ColumnInfo(name = "designation")
    private String email;

    @ColumnInfo(name = "marketLevelId")
    private Long roleId;

    @ColumnInfo(name = "marketList")
    private String roleName;

    /**
     * level is a nullable Integer with no range check, and null differs from 0.
     */
    @ColumnInfo(name = "rank")
    private Integer level;

    @ColumnInfo(name = "userRoleId")
    private Long teamId;

    @ColumnInfo(name = "userRoleName")
    private String teamName;

    public String getUsername() {
        return username;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public Long getUserId() {
        return userId;
    }

    public String getPasswordHash() {
        return passwordHash;
    }

    public String getPhone() {
        return phone;
    }

    public Long getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getLevel() {
        return level;
    }

    public Long getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
