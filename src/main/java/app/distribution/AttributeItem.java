/*
 * Mutable record with thirteen fields: Long links to a group, a parent, an owner, a root and a
 * batch, plus title, note, description, code, sequence, level, version and an active flag. Each
 * field is set and read through its own getter and setter with no validation, and no field depends
 * on another.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "doctor_markets")
public class AttributeItem {

  @ColumnInfo(name = "marketId")
  private Long groupId;
  @ColumnInfo(name = "marketCode")
  private String title;
  @ColumnInfo(name = "marketLevelName")
  private String note;
  @ColumnInfo(name = "id")
  private Long parentId;
  @ColumnInfo(name = "categoryName")
  private String description;
  @ColumnInfo(name = "doctorId")
  private Long ownerId;
  @ColumnInfo(name = "averagePrescriptionCount")
  private Long sequence;
  /**
   * Boxed Boolean: null, true or false.
   */
  @ColumnInfo(name = "topDoctor")
  private Boolean active;
  @ColumnInfo(name = "marketName")
  private String code;
  /**
   * level, sequence and version are boxed, so null is a valid state, and numeric use needs a null
   * check first.
   */
  @ColumnInfo(name = "marketLevelRank")
  private Integer level;
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long rootId;
  @ColumnInfo(name = "categoryId")
  private Long version;
  @ColumnInfo(name = "marketLevelId")
  private Long batchId;

  public Long getSequence() {
    return this.sequence;
  }

  public Long getVersion() {
    return this.version;
  }

  public String getDescription() {
    return this.description;
  }

  public Long getOwnerId() {
    return this.ownerId;
  }

  public Long getParentId() {
    return this.parentId;
  }

  public String getTitle() {
    return this.title;
  }

  public Long getGroupId() {
    return this.groupId;
  }

  public Long getBatchId() {
    return this.batchId;
  }

  public String getNote() {
    return this.note;
  }

  public Integer getLevel() {
    return this.level;
  }

  public String getCode() {
    return this.code;
  }

  public Boolean getActive() {
    return this.active;
  }

  public Long getRootId() {
    return this.rootId;
  }

  public void setSequence(final Long sequence) {
    this.sequence = sequence;
  }

  public void setVersion(final Long version) {
    this.version = version;
  }

  public void setDescription(final String description) {
    this.description = description;
  }

  public void setOwnerId(final Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setParentId(final Long parentId) {
    this.parentId = parentId;
  }

  public void setTitle(final String title) {
    this.title = title;
  }

  public void setGroupId(final Long groupId) {
    this.groupId = groupId;
  }

  public void setBatchId(final Long batchId) {
    this.batchId = batchId;
  }

  public void setNote(final String note) {
    this.note = note;
  }

  public void setLevel(final Integer level) {
    this.level = level;
  }

  public void setCode(final String code) {
    this.code = code;
  }

  public void setActive(final Boolean active) {
    this.active = active;
  }

  /**
   * Stored as given; nothing checks rootId against parentId or groupId, so callers keep those
   * links consistent.
   */
  public void setRootId(final Long rootId) {
    this.rootId = rootId;
  }

}
