/*
 * Room entity for the chambers table, also Serializable so a whole row can be passed as one
 * object. Every field name differs from its column name, and @ColumnInfo maps each one. SQL
 * queries and migrations must use the column names, while Java code uses the getter and setter
 * names. Accessors read and write fields directly, with no checks.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming fields makes previously serialized instances unreadable.
 */
@Entity(tableName = "chambers")
public class CatalogRecord implements Serializable {

    /**
     * Field sequence is stored in column chamberTypeId, parentId in id and code in
     * chamberTypeName, so a query filtering on chamberTypeId reads the sequence field.
     */
    @ColumnInfo(name = "chamberTypeId")
    private Long sequence;
    @ColumnInfo(name = "id")
    private Long parentId;
    @ColumnInfo(name = "chamberTypeName")
    private String code;
    /**
     * ownerId maps to doctorId, footnote to phone and pageCount to practiceDayCount.
     */
    @ColumnInfo(name = "doctorId")
    private Long ownerId;
    @ColumnInfo(name = "phone")
    private String footnote;
    @ColumnInfo(name = "practiceDayCount")
    private Integer pageCount;
    /**
     * weight holds the longitude column and rating holds the latitude column, and both are
     * nullable Double.
     */
    @ColumnInfo(name = "longitude")
    private Double weight;
    @ColumnInfo(name = "latitude")
    private Double rating;
    /**
     * summary maps to name, caption to image, language to remarks and headline to address.
     */
    @ColumnInfo(name = "name")
    private String summary;
    @ColumnInfo(name = "image")
    private String caption;
    @ColumnInfo(name = "remarks")
    private String language;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "address")
    private String headline;

    public String getHeadline() {
        return headline;
    }

    public Long getSequence() {
        return sequence;
    }

    public String getCode() {
        return code;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getCaption() {
        return caption;
    }

    public Double getRating() {
        return rating;
    }

    public Double getWeight() {
        return weight;
    }

    public String getSummary() {
        return summary;
    }

    public String getFootnote() {
        return footnote;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public String getLanguage() {
        return language;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }


}
