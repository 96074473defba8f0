package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * isDeleted is a nullable Boolean, so an unset value is neither true nor false.
 */
@Entity(tableName = "sub_segments")
public class AddressRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "segmentName")
    private String segmentName;
    /**
     * segmentId may be null. Long natural ordering throws NullPointerException on a null operand,
     * so handle it before sorting.
     */
    @ColumnInfo(name = "segmentId")
    private Long segmentId;
    @ColumnInfo(name = "name")
    private String name;
    /**
     * referenceId is stored without any check that it matches another row.
     */
    @ColumnInfo(name = "referenceId")
    private Long referenceId;
    @ColumnInfo(name = "isDeleted")
    private Boolean isDeleted;

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getReferenceId() {
        return referenceId;
    }

    public Long getSegmentId() {
        return segmentId;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(Long referenceId) {
        this.referenceId = referenceId;
    }

    public void setSegmentId(Long segmentId) {
        this.segmentId = segmentId;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
