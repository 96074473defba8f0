package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Written by default Java serialization with no declared serialVersionUID. Changing the field set
 * alters the computed value and breaks reading previously serialized instances.
 */
@Entity(tableName = "sites")
public class ProfileRecord implements Serializable {

    /**
     * enabled and visible are Boolean, so an unset flag is null rather than false. Using either
     * directly as an if condition unboxes it and throws when null.
     */
    @ColumnInfo(name = "isApproved")
    private Boolean enabled;
    @ColumnInfo(name = "id")
    private Long parentId;
    /**
     * sortOrder and version are nullable Long. Comparing them with natural ordering throws
     * NullPointerException when either side is unset.
     */
    @ColumnInfo(name = "siteTypeId")
    private Long sortOrder;
    /**
     * Coordinates are nullable Double and stored exactly as passed. Nothing here bounds them or
     * rejects NaN.
     */
    private Double longitude;
    @ColumnInfo(name = "mobile")
    private String slug;
    @ColumnInfo(name = "canApprove")
    private Boolean visible;
    @ColumnInfo(name = "code")
    private String description;
    @ColumnInfo(name = "ownerTypeId")
    private Long version;
    @ColumnInfo(name = "address")
    private String thumbnailUrl;
    @ColumnInfo(name = "ownerName")
    private String subtitle;
    @ColumnInfo(name = "siteTypeName")
    private String colorHex;
    @ColumnInfo(name = "ownerTypeName")
    private String category;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "marketList")
    private String iconName;
    @ColumnInfo(name = "image")
    private String title;
    @ColumnInfo(name = "name")
    private String label;
    @ColumnInfo(name = "secondaryCode")
    private String imageUrl;
    @ColumnInfo(name = "allMarketIdList")
    private String summary;
    private Double latitude;
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getSummary() {
        return summary;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getVisible() {
        return visible;
    }

    public String getDescription() {
        return description;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getIconName() {
        return iconName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Long getVersion() {
        return version;
    }

    public String getCategory() {
        return category;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public String getColorHex() {
        return colorHex;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
