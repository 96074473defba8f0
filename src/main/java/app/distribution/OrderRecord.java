package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Written by default Java serialization without a declared serialVersionUID. Adding or removing a
 * field breaks reading instances serialized before the change.
 */
@Entity(tableName = "institutes")
public class OrderRecord implements Serializable {

    @ColumnInfo(name = "address")
    private String description;
    @ColumnInfo(name = "id")
    private Long parentId;
    @ColumnInfo(name = "image")
    private String notes;
    /**
     * sortOrder may be null, and sorting by it with natural ordering then throws
     * NullPointerException.
     */
    @ColumnInfo(name = "instituteTypeId")
    private Long sortOrder;
    /**
     * latitude and longitude are nullable Double stored unchanged. No range check is applied here.
     */
    private Double longitude;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "instituteTypeName")
    private String imageUrl;
    private Double latitude;
    @ColumnInfo(name = "name")
    private String label;

    public String getDescription() {
        return description;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getNotes() {
        return notes;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getLabel() {
        return label;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
