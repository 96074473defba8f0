package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Written by default Java serialization with no declared serialVersionUID. Any added, removed or
 * retyped field changes the computed value, and older serialized instances then fail to
 * deserialize.
 */
@Entity(tableName = "chemists")
public class ListingRecord implements Serializable {
    @ColumnInfo(name = "subSegmentList")
    private String externalId;
    @ColumnInfo(name = "torbeViaId")
    private Long ownerId;
    @ColumnInfo(name = "distributionRouteId")
    private Long groupId;
    @ColumnInfo(name = "distributionRouteName")
    private String nickname;
    @ColumnInfo(name = "marketList")
    private String firstName;
    /**
     * verified, subscribed and archived are Boolean, each null until set. Using one directly as a
     * condition unboxes it and throws NullPointerException when unset.
     */
    @ColumnInfo(name = "isApproved")
    private Boolean verified;
    @ColumnInfo(name = "canEdit")
    private Boolean subscribed;
    @ColumnInfo(name = "canApprove")
    private Boolean archived;

    @ColumnInfo(name = "approvalList")
    private String emailAddress;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "id")
    private Long parentId;
    @ColumnInfo(name = "code")
    private String displayName;
    @ColumnInfo(name = "secondaryCode")
    private String avatarUrl;
    @ColumnInfo(name = "name")
    private String bio;
    @ColumnInfo(name = "address")
    private String websiteUrl;
    /**
     * rating and weight accept any Double, including null and NaN.
     */
    @ColumnInfo(name = "latitude")
    private Double rating;
    @ColumnInfo(name = "longitude")
    private Double weight;
    @ColumnInfo(name = "mobile")
    private String city;
    @ColumnInfo(name = "phone")
    private String country;
    @ColumnInfo(name = "email")
    private String region;
    @ColumnInfo(name = "ownerName")
    private String postalCode;
    /**
     * loginCount and lastSeenAt are nullable Long. Incrementing or comparing them unboxes first,
     * so an unset value throws.
     */
    @ColumnInfo(name = "chemistTypeId")
    private Long loginCount;
    @ColumnInfo(name = "chemistTypeName")
    private String locale;
    @ColumnInfo(name = "productPriceListId")
    private Long lastSeenAt;
    @ColumnInfo(name = "image")
    private String timezone;
    /**
     * Each setter stores its value as given. No check ties minPrice to maxPrice, so a minPrice
     * above maxPrice is kept as is, and either may be null.
     */
    @ColumnInfo(name = "balance")
    private Double minPrice;
    @ColumnInfo(name = "creditLimit")
    private Double maxPrice;
    @ColumnInfo(name = "division")
    private String street;
    @ColumnInfo(name = "district")
    private String phone;
    @ColumnInfo(name = "thana")
    private String fax;
    @ColumnInfo(name = "union")
    private String company;
    @ColumnInfo(name = "allMarketIdList")
    private String lastName;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFax() {
        return fax;
    }

    public String getCompany() {
        return company;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setLoginCount(Long loginCount) {
        this.loginCount = loginCount;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setLastSeenAt(Long lastSeenAt) {
        this.lastSeenAt = lastSeenAt;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getLoginCount() {
        return loginCount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getLocale() {
        return locale;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getStreet() {
        return street;
    }

    public String getRegion() {
        return region;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getTimezone() {
        return timezone;
    }

    public Double getRating() {
        return rating;
    }

    public Double getWeight() {
        return weight;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCity() {
        return city;
    }

    public String getBio() {
        return bio;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public Long getLastSeenAt() {
        return lastSeenAt;
    }
}
