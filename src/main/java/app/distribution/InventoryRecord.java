/*
 * Room entity for the chemist_sub_segments table. It links a chemist to a segment and a
 * sub-segment by id and carries both names alongside. Because the names sit next to the ids,
 * nothing here keeps a name in step when its id changes, so a caller that updates one must update
 * the other.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * segmentId and chemistId are nullable Long. Unboxing an unset one in arithmetic or a comparison
 * throws, so check for null first.
 */
@Entity(tableName = "chemist_sub_segments")
public class InventoryRecord {
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "chemistId")
    private Long chemistId;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    /**
     * subSegmentId and segmentId are separate columns, with no check that the sub-segment belongs
     * to the segment.
     */
    @ColumnInfo(name = "subSegmentId")
    private Long subSegmentId;
    @ColumnInfo(name = "subSegmentName")
    private String subSegmentName;
    @ColumnInfo(name = "segmentName")
    private String segmentName;
    @ColumnInfo(name = "segmentId")
    private Long segmentId;

    public Long getChemistId() {
        return chemistId;
    }

    public Long getId() {
        return id;
    }

    public Long getSegmentId() {
        return segmentId;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public Long getSubSegmentId() {
        return subSegmentId;
    }

    public String getSubSegmentName() {
        return subSegmentName;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSegmentId(Long segmentId) {
        this.segmentId = segmentId;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public void setSubSegmentId(Long subSegmentId) {
        this.subSegmentId = subSegmentId;
    }

    public void setSubSegmentName(String subSegmentName) {
        this.subSegmentName = subSegmentName;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
