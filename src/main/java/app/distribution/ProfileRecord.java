/*
 * Room entity for the sites table. It is a Serializable row with codes, name, owner, contact,
 * image, location, site and owner types, approval flags and two market list Strings. Setters store
 * their argument and getters return the field, with no checks and no field derived from another.
 * Ids and their matching names therefore agree only if callers set both.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Without a serialVersionUID, Java computes one from the class shape, so adding, removing or
 * retyping a field makes earlier serialized instances fail to read.
 */
@Entity(tableName = "sites")
public class ProfileRecord implements Serializable {

    /**
     * isApproved and canApprove are Boolean, so an unset flag is null rather than false. Using
     * either directly as an if condition unboxes it and throws when null.
     */
    @ColumnInfo(name = "isApproved")
    private Boolean isApproved;
    /**
     * id is a plain column with no unique index, and the table's key is recordId.
     */
    @ColumnInfo(name = "id")
    private Long id;
    /**
     * siteTypeId and ownerTypeId are nullable Long. Comparing them with natural ordering throws
     * NullPointerException when either side is unset.
     */
    @ColumnInfo(name = "siteTypeId")
    private Long siteTypeId;
    private Double longitude;
    @ColumnInfo(name = "mobile")
    private String mobile;
    @ColumnInfo(name = "canApprove")
    private Boolean canApprove;
    /**
     * code and secondaryCode are independent Strings, and neither is required or checked for
     * uniqueness.
     */
    @ColumnInfo(name = "code")
    private String code;
    @ColumnInfo(name = "ownerTypeId")
    private Long ownerTypeId;
    @ColumnInfo(name = "address")
    private String address;
    @ColumnInfo(name = "ownerName")
    private String ownerName;
    /**
     * siteTypeName and ownerTypeName sit beside siteTypeId and ownerTypeId and are not looked up
     * from them.
     */
    @ColumnInfo(name = "siteTypeName")
    private String siteTypeName;
    @ColumnInfo(name = "ownerTypeName")
    private String ownerTypeName;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    /**
     * marketList and allMarketIdList are separate String columns, neither parsed here, and setting
     * one does not change the other.
     */
    @ColumnInfo(name = "marketList")
    private String marketList;
    /**
     * image is held as a String and is not interpreted here.
     */
    @ColumnInfo(name = "image")
    private String image;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "secondaryCode")
    private String secondaryCode;
    @ColumnInfo(name = "allMarketIdList")
    private String allMarketIdList;
    private Double latitude;
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerTypeId(Long ownerTypeId) {
        this.ownerTypeId = ownerTypeId;
    }

    public void setOwnerTypeName(String ownerTypeName) {
        this.ownerTypeName = ownerTypeName;
    }

    public void setSecondaryCode(String secondaryCode) {
        this.secondaryCode = secondaryCode;
    }

    public void setSiteTypeId(Long siteTypeId) {
        this.siteTypeId = siteTypeId;
    }

    public void setSiteTypeName(String siteTypeName) {
        this.siteTypeName = siteTypeName;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getAddress() {
        return address;
    }

    public String getAllMarketIdList() {
        return allMarketIdList;
    }

    /**
     * Returns null when unset. Boolean.TRUE.equals on the result reads unset as false without
     * unboxing.
     */
    public Boolean getIsApproved() {
        return isApproved;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public String getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }

    public String getMarketList() {
        return marketList;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Long getOwnerTypeId() {
        return ownerTypeId;
    }

    public String getOwnerTypeName() {
        return ownerTypeName;
    }

    public String getSecondaryCode() {
        return secondaryCode;
    }

    public Long getSiteTypeId() {
        return siteTypeId;
    }

    public String getSiteTypeName() {
        return siteTypeName;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllMarketIdList(String allMarketIdList) {
        this.allMarketIdList = allMarketIdList;
    }

    /**
     * Passing null returns the flag to unset, which differs from false.
     */
    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setCanApprove(Boolean canApprove) {
        this.canApprove = canApprove;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMarketList(String marketList) {
        this.marketList = marketList;
    }
}
