package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable visit plan for one customer on a route. Wrapper types let any field be null, so an
 * unset amount or coordinate reads as null, not 0.0.
 */
@Entity(tableName = "orders")
public class CustomerVisitPlan implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "marketId")
    private Long customerId;

    /**
     * minAmount and maxAmount are stored as given. Nothing here orders them or rejects a minimum
     * above the maximum.
     */
    @ColumnInfo(name = "latitude")
    private Double minAmount;

    @ColumnInfo(name = "longitude")
    private Double maxAmount;

    @ColumnInfo(name = "paymentType")
    private String phone;

    /**
     * Longitude and latitude are separate nullable Doubles, so one may be set while the other is
     * still null.
     */
    @ColumnInfo(name = "total")
    private Double longitude;

    @ColumnInfo(name = "adjustment")
    private Double latitude;

    @ColumnInfo(name = "campaignList")
    private String address;

    @ColumnInfo(name = "chemistId")
    private Long routeId;

    @ColumnInfo(name = "collectionDate")
    private Calendar lastVisit;

    @ColumnInfo(name = "comment")
    private String notes;

    @ColumnInfo(name = "guid")
    private String code;

    @ColumnInfo(name = "detailsJson")
    private String customerCode;

    @ColumnInfo(name = "chemistName")
    private String routeName;

    /**
     * startDate and endDate are mutable Calendars shared by reference, with no check that the
     * start precedes the end.
     */
    @ColumnInfo(name = "createdAt")
    private Calendar startDate;

    @ColumnInfo(name = "deliveryDate")
    private Calendar endDate;

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public Long getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public Calendar getLastVisit() {
        return lastVisit;
    }

    public String getNotes() {
        return notes;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCode() {
        return code;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getPhone() {
        return phone;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setLastVisit(Calendar lastVisit) {
        this.lastVisit = lastVisit;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
