/*
 * Room entity for the surveys table, with each field in the column of the same name. A row names
 * its chemist, doctor, employee and site, each by an id plus a copied name. It also carries a
 * survey name, a guid, a creation time and a detailsJson string, all passed through unchanged.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable record of one survey. Every field is a nullable wrapper, so null means
 * unset rather than zero or empty.
 */
@Entity(tableName = "surveys")
public class RouteVisit implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    /**
     * chemistId and doctorId are independent, so a survey may carry both, either or neither.
     * Nothing here requires exactly one.
     */
    @ColumnInfo(name = "chemistId")
    private Long chemistId;

    @ColumnInfo(name = "chemistName")
    private String chemistName;

    /**
     * createdAt is stored and returned as the same mutable Calendar. A change made through either
     * the caller's reference or the getter's result shows in both.
     */
    @ColumnInfo(name = "createdAt")
    private Calendar createdAt;

    /**
     * detailsJson is stored verbatim; it is neither parsed nor checked to be valid JSON.
     */
    @ColumnInfo(name = "detailsJson")
    private String detailsJson;

    @ColumnInfo(name = "doctorId")
    private Long doctorId;

    @ColumnInfo(name = "doctorName")
    private String doctorName;

    /**
     * employeeId and employeeName are written by separate setters. Nothing keeps the name matched
     * to the id.
     */
    @ColumnInfo(name = "employeeId")
    private Long employeeId;

    @ColumnInfo(name = "employeeName")
    private String employeeName;

    /**
     * guid is stored as given. This entity declares no index, so the database does not make it
     * unique.
     */
    @ColumnInfo(name = "guid")
    private String guid;

    @ColumnInfo(name = "name")
    private String name;

    /**
     * siteId is a bare id with no object link. Nothing here checks that it names an existing
     * site.
     */
    @ColumnInfo(name = "siteId")
    private Long siteId;

    @ColumnInfo(name = "siteName")
    private String siteName;

    public Long getChemistId() {
        return chemistId;
    }

    public String getChemistName() {
        return chemistName;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public String getDetailsJson() {
        return detailsJson;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }
    public String getGuid() {
        return guid;
    }
    public String getName() {
        return name;
    }
    public Long getSiteId() {
        return siteId;
    }
    public String getSiteName() {
        return siteName;
    }

    public Long getRowId() {
        return rowId;
    }

    /**
     * Setting a new chemistId leaves chemistName unchanged, so both setters are needed to keep the
     * pair consistent.
     */
    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setChemistName(String chemistName) {
        this.chemistName = chemistName;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public void setDetailsJson(String detailsJson) {
        this.detailsJson = detailsJson;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * setSiteId does not touch siteName. For example, after setSiteId(9L) the row still shows the
     * old site's name until setSiteName runs.
     */
    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
