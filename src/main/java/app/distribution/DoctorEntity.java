/*
 * Mutable entity holding a name, a code and Long links to an owner, a group, a parent and a batch,
 * exposed through plain getters and setters.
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
  private String name;
  /**
   * groupId, parentId and batchId are independent boxed Longs, null until set, and none is checked
   * against the others.
   */
  @ColumnInfo(name = "subSegmentId")
  private Long groupId;
  @ColumnInfo(name = "segmentName")
  private String code;
  @ColumnInfo(name = "doctorId")
  private Long parentId;
  @ColumnInfo(name = "segmentId")
  private Long batchId;

  public Long getParentId() {
    return this.parentId;
  }

  public Long getOwnerId() {
    return this.ownerId;
  }

  public Long getBatchId() {
    return this.batchId;
  }

  public String getCode() {
    return this.code;
  }

  public Long getGroupId() {
    return this.groupId;
  }

  public String getName() {
    return this.name;
  }

  public Long getId() {
    return this.id;
  }

  public void setParentId(final Long parentId) {
    this.parentId = parentId;
  }

  public void setOwnerId(final Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setBatchId(final Long batchId) {
    this.batchId = batchId;
  }

  public void setCode(final String code) {
    this.code = code;
  }

  public void setGroupId(final Long groupId) {
    this.groupId = groupId;
  }

  public void setName(final String name) {
    this.name = name;
  }

}
