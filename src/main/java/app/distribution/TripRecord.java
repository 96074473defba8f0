/*
 * Room entity for the doctor_visits table, with one Serializable row per visit. A row holds doctor
 * and institute ids with their names, chamber and market ids, a Calendar createdAt, latitude and
 * longitude, visit type and shift ids, a guid, image Strings and several list Strings. Every
 * accessor stores or returns its field directly, with no parsing of the list Strings and no
 * derivation between ids and names.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Calendar;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field breaks reading previously serialized visits. Calendar is itself
 * Serializable, so createdAt travels with the record.
 */
@Entity(tableName = "doctor_visits")
public class TripRecord implements Serializable {

    /**
     * Keeps the caller's Calendar object itself, not a copy. Later changes to that object show
     * through this record and through getCreatedAt.
     */
    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Changes only the id, and doctorName keeps its old value until setDoctorName is called.
     */
    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setGiftedProductList(String giftedProductList) {
        this.giftedProductList = giftedProductList;
    }

    /**
     * Stores the guid as given. This class neither generates one nor checks its format or
     * uniqueness, and no unique index is declared on the column.
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setInstituteId(Long instituteId) {
        this.instituteId = instituteId;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public void setJournalProductList(String journalProductList) {
        this.journalProductList = journalProductList;
    }

    /**
     * No range check, so any Double or null is stored.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setPpmProductList(String ppmProductList) {
        this.ppmProductList = ppmProductList;
    }

    public void setProductBrandList(String productBrandList) {
        this.productBrandList = productBrandList;
    }

    public void setPromisedBrandList(String promisedBrandList) {
        this.promisedBrandList = promisedBrandList;
    }

    public void setSampleImage(String sampleImage) {
        this.sampleImage = sampleImage;
    }

    public void setSampleProductList(String sampleProductList) {
        this.sampleProductList = sampleProductList;
    }

    /**
     * shiftId and visitTypeId accept null, and unboxing them unchecked throws
     * NullPointerException.
     */
    public void setShiftId(Long shiftId) {
        this.shiftId = shiftId;
    }

    public void setVisitTypeId(Long visitTypeId) {
        this.visitTypeId = visitTypeId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    /**
     * sampleProductList and the other list columns are single Strings. Their format is set by
     * whoever writes them, and nothing here parses them.
     */
    @ColumnInfo(name = "sampleProductList")
    private String sampleProductList;
    @ColumnInfo(name = "guid")
    private String guid;
    @ColumnInfo(name = "longitude")
    private Double longitude;
    @ColumnInfo(name = "shiftId")
    private Long shiftId;
    @ColumnInfo(name = "instituteId")
    private Long instituteId;
    @ColumnInfo(name = "visitTypeId")
    private Long visitTypeId;
    @ColumnInfo(name = "marketId")
    private Long marketId;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;
    /**
     * doctorName sits beside doctorId and instituteName beside instituteId. Each pair is set
     * separately, so the two agree only if callers keep them so.
     */
    @ColumnInfo(name = "doctorName")
    private String doctorName;
    @ColumnInfo(name = "journalProductList")
    private String journalProductList;
    @ColumnInfo(name = "ppmProductList")
    private String ppmProductList;
    @ColumnInfo(name = "productBrandList")
    private String productBrandList;
    @ColumnInfo(name = "promisedBrandList")
    private String promisedBrandList;
    /**
     * giftImage and sampleImage are Strings stored as given, not loaded or checked here.
     */
    @ColumnInfo(name = "giftImage")
    private String giftImage;
    @ColumnInfo(name = "doctorId")
    private Long doctorId;
    @ColumnInfo(name = "instituteName")
    private String instituteName;
    @ColumnInfo(name = "latitude")
    private Double latitude;
    @ColumnInfo(name = "giftedProductList")
    private String giftedProductList;
    /**
     * createdAt may be null, so any time arithmetic on it must check first.
     */
    @ColumnInfo(name = "createdAt")
    private Calendar createdAt;

    @ColumnInfo(name = "sampleImage")
    private String sampleImage;
    /**
     * accompanyWithList is another String list column, not parsed here.
     */
    @ColumnInfo(name = "accompanyWithList")
    private String accompanyWithList;
    /**
     * chamberId is a nullable Long, tied by no check to the other ids.
     */
    @ColumnInfo(name = "chamberId")
    private Long chamberId;
    /**
     * comment is free text, stored as given.
     */
    @ColumnInfo(name = "comment")
    private String comment;

    public String getAccompanyWithList() {
        return accompanyWithList;
    }

    public Long getChamberId() {
        return chamberId;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Returns the stored Calendar itself, so changing it changes this record's createdAt too.
     */
    public Calendar getCreatedAt() {
        return createdAt;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getGiftedProductList() {
        return giftedProductList;
    }

    public String getGuid() {
        return guid;
    }

    public Long getInstituteId() {
        return instituteId;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getJournalProductList() {
        return journalProductList;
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

    public String getPpmProductList() {
        return ppmProductList;
    }

    public String getProductBrandList() {
        return productBrandList;
    }

    public String getPromisedBrandList() {
        return promisedBrandList;
    }

    public String getSampleImage() {
        return sampleImage;
    }

    public String getSampleProductList() {
        return sampleProductList;
    }

    public Long getShiftId() {
        return shiftId;
    }

    public Long getVisitTypeId() {
        return visitTypeId;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setAccompanyWithList(String accompanyWithList) {
        this.accompanyWithList = accompanyWithList;
    }

    public void setChamberId(Long chamberId) {
        this.chamberId = chamberId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
