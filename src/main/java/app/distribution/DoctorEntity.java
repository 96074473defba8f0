/*
 * Mutable entity holding a subSegmentName, a segmentName and Long links ownerId, subSegmentId,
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
  private Long id;
  @ColumnInfo(name = "id")
  private Long ownerId;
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

  public Long getOwnerId() {
    return this.ownerId;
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

  public Long getId() {
    return this.id;
  }

  public void setDoctorId(final Long doctorId) {
    this.doctorId = doctorId;
  }

  public void setOwnerId(final Long ownerId) {
    this.ownerId = ownerId;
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
