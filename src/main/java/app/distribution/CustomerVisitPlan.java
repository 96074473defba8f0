/*
 * Room entity for the orders table, Serializable, with each field in the column of the same name.
 * A row carries market and chemist ids, a chemist name, a payment type, amounts, coordinates,
 * three Calendars, a guid and two text columns, campaignList and detailsJson, whose contents are
 * not parsed here. Every getter and setter passes its value through unchanged.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable visit plan for one chemist in a market. Wrapper types let any field be null, so an
 * unset amount or coordinate reads as null, not 0.0.
 */
@Entity(tableName = "orders")
public class CustomerVisitPlan implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "marketId")
    private Long marketId;

    /**
     * latitude and longitude are stored as given. No range check is applied here.
     */
    @ColumnInfo(name = "latitude")
    private Double latitude;

    @ColumnInfo(name = "longitude")
    private Double longitude;

    /**
     * paymentType is a free String; no set of allowed values is checked here.
     */
    @ColumnInfo(name = "paymentType")
    private String paymentType;

    /**
     * total and adjustment are separate nullable Doubles, so one may be set while the other is
     * still null.
     */
    @ColumnInfo(name = "total")
    private Double total;

    /**
     * Nothing computes a net amount from total and adjustment. For example, total 100.0 and
     * adjustment 5.0 are stored as two separate values, and combining them is left to the caller.
     */
    @ColumnInfo(name = "adjustment")
    private Double adjustment;

    /**
     * campaignList is a single text column. Any list structure inside it is encoded and decoded by
     * callers, not here.
     */
    @ColumnInfo(name = "campaignList")
    private String campaignList;

    /**
     * chemistId and chemistName are set separately, so setChemistId alone leaves the old name
     * beside the new id.
     */
    @ColumnInfo(name = "chemistId")
    private Long chemistId;

    /**
     * collectionDate is held and returned by reference, like createdAt and deliveryDate, so
     * changing the Calendar a caller passed in also changes this row.
     */
    @ColumnInfo(name = "collectionDate")
    private Calendar collectionDate;

    @ColumnInfo(name = "comment")
    private String comment;

    /**
     * guid is stored as given. This entity declares no index, so the database does not make guid
     * unique.
     */
    @ColumnInfo(name = "guid")
    private String guid;

    /**
     * detailsJson is kept verbatim; it is neither parsed nor checked to be valid JSON.
     */
    @ColumnInfo(name = "detailsJson")
    private String detailsJson;

    @ColumnInfo(name = "chemistName")
    private String chemistName;

    /**
     * createdAt and deliveryDate are mutable Calendars shared by reference, with no check that
     * createdAt precedes deliveryDate.
     */
    @ColumnInfo(name = "createdAt")
    private Calendar createdAt;

    @ColumnInfo(name = "deliveryDate")
    private Calendar deliveryDate;

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public Double getAdjustment() {
        return adjustment;
    }

    public String getCampaignList() {
        return campaignList;
    }

    public Long getChemistId() {
        return chemistId;
    }

    public String getChemistName() {
        return chemistName;
    }

    public Calendar getCollectionDate() {
        return collectionDate;
    }

    public String getComment() {
        return comment;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public Calendar getDeliveryDate() {
        return deliveryDate;
    }

    public String getDetailsJson() {
        return detailsJson;
    }

    public String getGuid() {
        return guid;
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

    public String getPaymentType() {
        return paymentType;
    }

    public Double getTotal() {
        return total;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setAdjustment(Double adjustment) {
        this.adjustment = adjustment;
    }

    public void setCampaignList(String campaignList) {
        this.campaignList = campaignList;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setChemistName(String chemistName) {
        this.chemistName = chemistName;
    }

    public void setCollectionDate(Calendar collectionDate) {
        this.collectionDate = collectionDate;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeliveryDate(Calendar deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDetailsJson(String detailsJson) {
        this.detailsJson = detailsJson;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
