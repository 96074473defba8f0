/*
 * Room entity for the visit_types table: a named visit type with an external id and three
 * requirement flags, all read and written through plain accessors.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Flags for one visit type. customerRequired, siteRequired and doctorRequired are independent
 * nullable Booleans, so any of them may be set together or left null.
 */
@Entity(tableName = "visit_types")
public class CustomerStatus {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    /**
     * id has its own column, apart from the key, and nothing here makes it unique.
     */
    @ColumnInfo(name = "id")
    private Long id;

    private String name;

    @ColumnInfo(name = "customerRequired")
    private Boolean customerRequired;

    @ColumnInfo(name = "siteRequired")
    private Boolean siteRequired;

    @ColumnInfo(name = "doctorRequired")
    private Boolean doctorRequired;

    /**
     * The getters return the wrapper as stored, so a caller writing if (getCustomerRequired())
     * throws NullPointerException while the flag is null.
     */
    public Boolean getCustomerRequired() {
        return customerRequired;
    }

    public Boolean getDoctorRequired() {
        return doctorRequired;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getSiteRequired() {
        return siteRequired;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setCustomerRequired(Boolean customerRequired) {
        this.customerRequired = customerRequired;
    }

    public void setDoctorRequired(Boolean doctorRequired) {
        this.doctorRequired = doctorRequired;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteRequired(Boolean siteRequired) {
        this.siteRequired = siteRequired;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
