/*
 * Room entity for the chemists table, with one wide row per chemist. A row holds codes, contact
 * details, location, type, price list, balance and credit limit, approval flags and several list
 * columns stored as Strings. It is Serializable, so the full record can be handed around as one
 * object. Every accessor reads or writes its field directly, and none validates, converts or
 * derives one field from another.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Without a serialVersionUID, Java computes one from the class shape, so adding, removing or
 * retyping a field breaks reading records serialized before the change.
 */
@Entity(tableName = "chemists")
public class ListingRecord implements Serializable {
    /**
     * subSegmentList is one String column. This class does not parse it, so its contents and
     * format come from whoever sets it.
     */
    @ColumnInfo(name = "subSegmentList")
    private String subSegmentList;
    /**
     * torbeViaId is a nullable Long with no check against any other table.
     */
    @ColumnInfo(name = "torbeViaId")
    private Long torbeViaId;
    /**
     * The route is kept as both an id and a name, and changing one leaves the other as it was.
     */
    @ColumnInfo(name = "distributionRouteId")
    private Long distributionRouteId;
    @ColumnInfo(name = "distributionRouteName")
    private String distributionRouteName;
    /**
     * marketList and allMarketIdList are separate String columns, and setting one does not update
     * the other.
     */
    @ColumnInfo(name = "marketList")
    private String marketList;
    /**
     * isApproved, canEdit and canApprove are Boolean, each null until set. Using one directly as a
     * condition unboxes it and throws NullPointerException when unset.
     */
    @ColumnInfo(name = "isApproved")
    private Boolean isApproved;
    @ColumnInfo(name = "canEdit")
    private Boolean canEdit;
    @ColumnInfo(name = "canApprove")
    private Boolean canApprove;

    /**
     * approvalList is stored as given, separate from the isApproved flag, and setting either
     * leaves the other untouched.
     */
    @ColumnInfo(name = "approvalList")
    private String approvalList;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    /**
     * id carries no unique index, so two rows may share it.
     */
    @ColumnInfo(name = "id")
    private Long id;
    /**
     * code and secondaryCode are independent Strings, and nothing requires either to be present or
     * distinct.
     */
    @ColumnInfo(name = "code")
    private String code;
    @ColumnInfo(name = "secondaryCode")
    private String secondaryCode;
    @ColumnInfo(name = "name")
    private String name;
    /**
     * address is a single free-text String, independent of latitude and longitude, so changing one
     * does not change the others.
     */
    @ColumnInfo(name = "address")
    private String address;
    /**
     * latitude and longitude accept any Double, including null and NaN.
     */
    @ColumnInfo(name = "latitude")
    private Double latitude;
    @ColumnInfo(name = "longitude")
    private Double longitude;
    /**
     * mobile, phone and email are plain Strings with no format check.
     */
    @ColumnInfo(name = "mobile")
    private String mobile;
    @ColumnInfo(name = "phone")
    private String phone;
    @ColumnInfo(name = "email")
    private String email;
    @ColumnInfo(name = "ownerName")
    private String ownerName;
    /**
     * chemistTypeId and productPriceListId are nullable Long. Comparing them unboxes first, so an
     * unset value throws.
     */
    @ColumnInfo(name = "chemistTypeId")
    private Long chemistTypeId;
    /**
     * chemistTypeName sits beside chemistTypeId and is not derived from it.
     */
    @ColumnInfo(name = "chemistTypeName")
    private String chemistTypeName;
    @ColumnInfo(name = "productPriceListId")
    private Long productPriceListId;
    /**
     * image is held as a String and is not interpreted here.
     */
    @ColumnInfo(name = "image")
    private String image;
    /**
     * Each setter stores its value as given. No check ties balance to creditLimit, so a balance
     * above creditLimit is kept as is, and either may be null.
     */
    @ColumnInfo(name = "balance")
    private Double balance;
    @ColumnInfo(name = "creditLimit")
    private Double creditLimit;
    /**
     * division, district, thana and union are four free-text columns, set independently of
     * address. Because union is an SQL keyword, hand-written queries must quote that column name.
     */
    @ColumnInfo(name = "division")
    private String division;
    @ColumnInfo(name = "district")
    private String district;
    @ColumnInfo(name = "thana")
    private String thana;
    @ColumnInfo(name = "union")
    private String union;
    @ColumnInfo(name = "allMarketIdList")
    private String allMarketIdList;

    public Long getTorbeViaId() {
        return torbeViaId;
    }

    public String getSecondaryCode() {
        return secondaryCode;
    }

    public String getSubSegmentList() {
        return subSegmentList;
    }

    public String getThana() {
        return thana;
    }

    public String getUnion() {
        return union;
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

    public void setApprovalList(String approvalList) {
        this.approvalList = approvalList;
    }

    /**
     * Accepts null, which clears the flag back to unset rather than to false.
     */
    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCanApprove(Boolean canApprove) {
        this.canApprove = canApprove;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setChemistTypeId(Long chemistTypeId) {
        this.chemistTypeId = chemistTypeId;
    }

    public void setChemistTypeName(String chemistTypeName) {
        this.chemistTypeName = chemistTypeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setDistributionRouteId(Long distributionRouteId) {
        this.distributionRouteId = distributionRouteId;
    }

    public void setDistributionRouteName(String distributionRouteName) {
        this.distributionRouteName = distributionRouteName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setMarketList(String marketList) {
        this.marketList = marketList;
    }

    public String getAllMarketIdList() {
        return allMarketIdList;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getApprovalList() {
        return approvalList;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the Boolean as stored, null included. Boolean.TRUE.equals on the result treats unset
     * as false without unboxing.
     */
    public Boolean getIsApproved() {
        return isApproved;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Returns the stored Double, so a caller computing headroom as creditLimit minus balance must
     * first handle a null in either. For example, 5000.0 and 1200.0 give 3800.0.
     */
    public Double getBalance() {
        return balance;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public void setProductPriceListId(Long productPriceListId) {
        this.productPriceListId = productPriceListId;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public void setTorbeViaId(Long torbeViaId) {
        this.torbeViaId = torbeViaId;
    }

    public Long getChemistTypeId() {
        return chemistTypeId;
    }

    public void setSecondaryCode(String secondaryCode) {
        this.secondaryCode = secondaryCode;
    }

    public String getChemistTypeName() {
        return chemistTypeName;
    }

    public void setSubSegmentList(String subSegmentList) {
        this.subSegmentList = subSegmentList;
    }

    public String getCode() {
        return code;
    }

    public void setThana(String thana) {
        this.thana = thana;
    }

    public Double getCreditLimit() {
        return creditLimit;
    }

    public void setUnion(String union) {
        this.union = union;
    }

    public Long getDistributionRouteId() {
        return distributionRouteId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getDistributionRouteName() {
        return distributionRouteName;
    }

    public String getDistrict() {
        return district;
    }

    public String getDivision() {
        return division;
    }

    public String getEmail() {
        return email;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMarketList() {
        return marketList;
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

    public String getPhone() {
        return phone;
    }

    public Long getProductPriceListId() {
        return productPriceListId;
    }
}
