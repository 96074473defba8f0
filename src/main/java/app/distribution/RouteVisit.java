package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable record of one visit to a customer. Every field is a nullable wrapper, so null means
 * unset rather than zero or empty.
 */
@Entity(tableName = "surveys")
public class RouteVisit implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "chemistId")
    private Long customerId;

    @ColumnInfo(name = "chemistName")
    private String customerName;

    /**
     * visitDate is stored and returned as the same mutable Calendar. A change made through either
     * the caller's reference or the getter's result shows in both.
     */
    @ColumnInfo(name = "createdAt")
    private Calendar visitDate;

    @ColumnInfo(name = "detailsJson")
    private String remarks;

    @ColumnInfo(name = "doctorId")
    private Long torbeViaId;

    @ColumnInfo(name = "doctorName")
    private String region;

    @ColumnInfo(name = "employeeId")
    private Long userId;

    @ColumnInfo(name = "employeeName")
    private String address;

    @ColumnInfo(name = "guid")
    private String code;

    @ColumnInfo(name = "name")
    private String note;

    /**
     * routeId is a bare id with no object link. Nothing here checks that it names an existing
     * route.
     */
    @ColumnInfo(name = "siteId")
    private Long routeId;

    @ColumnInfo(name = "siteName")
    private String status;

    public Long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Calendar getVisitDate() {
        return visitDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public Long getTorbeViaId() {
        return torbeViaId;
    }

    public String getRegion() {
        return region;
    }

    public Long getUserId() {
        return userId;
    }

    public String getAddress() {
        return address;
    }
    public String getCode() {
        return code;
    }
    public String getNote() {
        return note;
    }
    public Long getRouteId() {
        return routeId;
    }
    public String getStatus() {
        return status;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setVisitDate(Calendar visitDate) {
        this.visitDate = visitDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTorbeViaId(Long torbeViaId) {
        this.torbeViaId = torbeViaId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
