/*
 * Room entity for the users table. Every field sits in the column of the same name and passes
 * through its accessor unchanged. The market lists are plain strings, and nothing here parses them
 * or relates one to another.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Serializable user account. The user role is copied in as an id and name pair (userRoleId,
 * userRoleName), and nothing here keeps the name in step with its id.
 */
@Entity(tableName = "users")
public class UserAccount implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    /**
     * id has its own column, apart from the key, and nothing in this entity makes it unique.
     */
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "name")
    private String name;

    /**
     * code is stored as given, with no uniqueness or format check.
     */
    @ColumnInfo(name = "code")
    private String code;

    /**
     * allMarketIdList, marketIdList and marketList are three separate text columns. Nothing
     * derives one from another or checks that marketIdList lies within allMarketIdList.
     */
    @ColumnInfo(name = "allMarketIdList")
    private String allMarketIdList;

    /**
     * image is stored and returned exactly as given.
     */
    @ColumnInfo(name = "image")
    private String image;

    @ColumnInfo(name = "marketIdList")
    private String marketIdList;

    /**
     * designation is free text with no allowed set of values.
     */
    @ColumnInfo(name = "designation")
    private String designation;

    /**
     * marketLevelId is a bare nullable id. Nothing here checks that it names an existing level.
     */
    @ColumnInfo(name = "marketLevelId")
    private Long marketLevelId;

    @ColumnInfo(name = "marketList")
    private String marketList;

    /**
     * rank is a nullable Integer with no range check, and null differs from 0.
     */
    @ColumnInfo(name = "rank")
    private Integer rank;

    @ColumnInfo(name = "userRoleId")
    private Long userRoleId;

    @ColumnInfo(name = "userRoleName")
    private String userRoleName;

    public String getAllMarketIdList() {
        return allMarketIdList;
    }

    public String getCode() {
        return code;
    }

    public String getDesignation() {
        return designation;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMarketIdList() {
        return marketIdList;
    }

    public Long getMarketLevelId() {
        return marketLevelId;
    }

    public String getMarketList() {
        return marketList;
    }

    public String getName() {
        return name;
    }

    public Integer getRank() {
        return rank;
    }

    public Long getUserRoleId() {
        return userRoleId;
    }

    public String getUserRoleName() {
        return userRoleName;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setAllMarketIdList(String allMarketIdList) {
        this.allMarketIdList = allMarketIdList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMarketIdList(String marketIdList) {
        this.marketIdList = marketIdList;
    }

    public void setMarketLevelId(Long marketLevelId) {
        this.marketLevelId = marketLevelId;
    }

    public void setMarketList(String marketList) {
        this.marketList = marketList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * Setting a new userRoleId leaves userRoleName unchanged. For example, after setUserRoleId(3L)
     * the old role's name stays until setUserRoleName is called.
     */
    public void setUserRoleId(Long userRoleId) {
        this.userRoleId = userRoleId;
    }

    public void setUserRoleName(String userRoleName) {
        this.userRoleName = userRoleName;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
