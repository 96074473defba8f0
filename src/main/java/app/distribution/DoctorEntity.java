/*
 * Mutable entity holding a subSegmentName, a segmentName and Long links id, subSegmentId,
 * doctorId and segmentId, exposed through plain getters and setters.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "doctor_sub_segments")
public class DoctorEntity {

  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long rowId;
  @ColumnInfo(name = "id")
  private Long id;
  @ColumnInfo(name = "subSegmentName")
  private String subSegmentName;
  /**
   * subSegmentId, doctorId and segmentId are independent boxed Longs, null until set, and none is
   * checked against the others.
   */
  @ColumnInfo(name = "subSegmentId")
  private Long subSegmentId;
  @ColumnInfo(name = "segmentName")
  private String segmentName;
  @ColumnInfo(name = "doctorId")
  private Long doctorId;
  @ColumnInfo(name = "segmentId")
  private Long segmentId;

  public Long getDoctorId() {
    return this.doctorId;
  }

  public Long getId() {
    return this.id;
  }

  public Long getSegmentId() {
    return this.segmentId;
  }

  public String getSegmentName() {
    return this.segmentName;
  }

  public Long getSubSegmentId() {
    return this.subSegmentId;
  }

  public String getSubSegmentName() {
    return this.subSegmentName;
  }

  public Long getRowId() {
    return this.rowId;
  }

  public void setDoctorId(final Long doctorId) {
    this.doctorId = doctorId;
  }

  public void setId(final Long id) {
    this.id = id;
  }

  public void setSegmentId(final Long segmentId) {
    this.segmentId = segmentId;
  }

  public void setSegmentName(final String segmentName) {
    this.segmentName = segmentName;
  }

  public void setSubSegmentId(final Long subSegmentId) {
    this.subSegmentId = subSegmentId;
  }

  public void setSubSegmentName(final String subSegmentName) {
    this.subSegmentName = subSegmentName;
  }

}
