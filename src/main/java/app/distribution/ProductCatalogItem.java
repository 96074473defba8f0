/*
 * Room entity for the prescriptions table, with each field in the column of the same name and
 * passed through its getter and setter unchanged. Besides the id and name pairs, a row carries
 * coordinates, an image id with full and thumbnail paths, two product id lists and a JSON product
 * list held as single strings, a guid, a chamber type and one Calendar. No method validates,
 * parses or cross-checks any value, so every rule about how these fields agree is up to the
 * callers.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable, flattened prescription view. Doctor, chamber, institute, institute department,
 * market and prescription type are each held as an id plus a name copied alongside it. Nothing
 * here keeps a name in step with its id, so a name can go stale after the related record changes.
 */
@Entity(tableName = "prescriptions")
public class ProductCatalogItem implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    /**
     * The id and name of each pair are written by separate setters. For example, setDoctorId(12L)
     * leaves doctorName as it was until setDoctorName is also called.
     */
    @ColumnInfo(name = "doctorId")
    private Long doctorId;

    @ColumnInfo(name = "doctorName")
    private String doctorName;

    /**
     * competitorProductIdList is a single text column. How the ids are separated is decided by
     * whoever writes it, and nothing here splits or checks it.
     */
    @ColumnInfo(name = "competitorProductIdList")
    private String competitorProductIdList;

    /**
     * chamberId and instituteId are independent and may both be set or both be null. Nothing here
     * chooses one over the other.
     */
    @ColumnInfo(name = "chamberId")
    private Long chamberId;

    @ColumnInfo(name = "chamberName")
    private String chamberName;

    @ColumnInfo(name = "instituteId")
    private Long instituteId;

    @ColumnInfo(name = "instituteName")
    private String instituteName;

    /**
     * instituteDepartmentId is not checked against instituteId, so a department from a different
     * institute can be stored.
     */
    @ColumnInfo(name = "instituteDepartmentId")
    private Long instituteDepartmentId;

    @ColumnInfo(name = "instituteDepartmentName")
    private String instituteDepartmentName;

    /**
     * latitude and longitude are nullable Doubles with no range check. Null is distinct from 0.0.
     */
    @ColumnInfo(name = "latitude")
    private Double latitude;

    @ColumnInfo(name = "longitude")
    private Double longitude;

    @ColumnInfo(name = "marketId")
    private Long marketId;

    @ColumnInfo(name = "marketName")
    private String marketName;

    /**
     * multipleRxProductListJson is stored verbatim and is not checked to be valid JSON.
     */
    @ColumnInfo(name = "multipleRxProductListJson")
    private String multipleRxProductListJson;

    @ColumnInfo(name = "prescriptionTypeName")
    private String prescriptionTypeName;

    /**
     * prescriptionTypeId is a nullable Long. Null and 0 are different values.
     */
    @ColumnInfo(name = "prescriptionTypeId")
    private Long prescriptionTypeId;

    /**
     * guid is stored as given. This entity declares no index, so two rows may share a guid.
     */
    @ColumnInfo(name = "guid")
    private String guid;

    /**
     * imageId, imagePath and thumbnailImagePath are set independently. Changing imageId does not
     * update either path.
     */
    @ColumnInfo(name = "imageId")
    private Long imageId;

    @ColumnInfo(name = "imagePath")
    private String imagePath;

    /**
     * thumbnailImagePath is free text.
     */
    @ColumnInfo(name = "thumbnailImagePath")
    private String thumbnailImagePath;

    /**
     * instituteChamberType is a plain String, with no list of allowed values checked here.
     */
    @ColumnInfo(name = "instituteChamberType")
    private String instituteChamberType;

    /**
     * productIdList is a free-text list like competitorProductIdList. Nothing checks that the two
     * lists are disjoint.
     */
    @ColumnInfo(name = "productIdList")
    private String productIdList;

    /**
     * imageSavedFromApp is a Boolean wrapper. Testing it directly in an if statement unboxes it and
     * throws NullPointerException when it is null.
     */
    @ColumnInfo(name = "imageSavedFromApp")
    private Boolean imageSavedFromApp;

    /**
     * calendar is a mutable Calendar shared by reference with whoever set it or reads it.
     */
    @ColumnInfo(name = "calendar")
    private Calendar calendar;

    public void setChamberId(Long chamberId) {
        this.chamberId = chamberId;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public void setCompetitorProductIdList(String competitorProductIdList) {
        this.competitorProductIdList = competitorProductIdList;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Accepts null as well as true or false, and null stays distinct from false.
     */
    public void setImageSavedFromApp(Boolean imageSavedFromApp) {
        this.imageSavedFromApp = imageSavedFromApp;
    }

    public void setInstituteChamberType(String instituteChamberType) {
        this.instituteChamberType = instituteChamberType;
    }

    public void setInstituteDepartmentId(Long instituteDepartmentId) {
        this.instituteDepartmentId = instituteDepartmentId;
    }

    public void setInstituteDepartmentName(String instituteDepartmentName) {
        this.instituteDepartmentName = instituteDepartmentName;
    }

    public void setInstituteId(Long instituteId) {
        this.instituteId = instituteId;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMultipleRxProductListJson(String multipleRxProductListJson) {
        this.multipleRxProductListJson = multipleRxProductListJson;
    }

    public void setPrescriptionTypeId(Long prescriptionTypeId) {
        this.prescriptionTypeId = prescriptionTypeId;
    }

    public void setPrescriptionTypeName(String prescriptionTypeName) {
        this.prescriptionTypeName = prescriptionTypeName;
    }

    public void setProductIdList(String productIdList) {
        this.productIdList = productIdList;
    }

    public void setThumbnailImagePath(String thumbnailImagePath) {
        this.thumbnailImagePath = thumbnailImagePath;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    /**
     * Returns the stored instance itself, so calling add or set on the result changes this
     * object's value at once.
     */
    public Calendar getCalendar() {
        return calendar;
    }

    public Long getChamberId() {
        return chamberId;
    }

    public String getChamberName() {
        return chamberName;
    }

    public String getCompetitorProductIdList() {
        return competitorProductIdList;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getGuid() {
        return guid;
    }

    public Long getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Boolean getImageSavedFromApp() {
        return imageSavedFromApp;
    }

    public String getInstituteChamberType() {
        return instituteChamberType;
    }

    public Long getInstituteDepartmentId() {
        return instituteDepartmentId;
    }

    public String getInstituteDepartmentName() {
        return instituteDepartmentName;
    }

    public Long getInstituteId() {
        return instituteId;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Long getMarketId() {
        return marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMultipleRxProductListJson() {
        return multipleRxProductListJson;
    }

    public Long getPrescriptionTypeId() {
        return prescriptionTypeId;
    }

    public String getPrescriptionTypeName() {
        return prescriptionTypeName;
    }

    public String getProductIdList() {
        return productIdList;
    }

    public String getThumbnailImagePath() {
        return thumbnailImagePath;
    }

    public Long getRowId() {
        return rowId;
    }

    /**
     * Stores the caller's Calendar as is. Later edits the caller makes to that Calendar show up
     * here.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }
}
