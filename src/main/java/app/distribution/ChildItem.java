/*
 * Mutable item whose identity is its id alone: equals and hashCode both use only id, so items
 * that differ only in name, dataType, required, sequence, visitTypeId or recordId count as one in
 * hash sets and maps.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "visit_type_fields")
public class ChildItem {

  @ColumnInfo(name = "id")
  private Long id;
  private String name;
  @ColumnInfo(name = "dataType")
  private String dataType;
  @ColumnInfo(name = "required")
  private Boolean required;
  @ColumnInfo(name = "sequence")
  private Integer sequence;
  @ColumnInfo(name = "visitTypeId")
  private Long visitTypeId;
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long recordId;

  public String getDataType() {
    return this.dataType;
  }

  public Long getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }

  public Boolean getRequired() {
    return this.required;
  }

  public Integer getSequence() {
    return this.sequence;
  }

  @Override
  public boolean equals(final Object arg0) {
    if (this == arg0) {
      return true;
    }
    if (!(arg0 instanceof ChildItem))
      return false;
    final ChildItem other = (ChildItem) arg0;

    // Calls equals on this.id, so a null id here throws NullPointerException, while a null
    // other.id just yields false.
    return this.id.equals(other.id);
  }

  public Long getVisitTypeId() {
    return this.visitTypeId;
  }

  public Long getRecordId() {
    return this.recordId;
  }

  /**
   * Folds the high 32 bits into the low 32, as Long.hashCode does; for 0x100000001 the halves 1
   * and 1 cancel to 0.
   */
  private int hashLong(final long l) {
    return (int) (l ^ (l >>> 32));
  }

  @Override
  public int hashCode() {
    // this.id is auto-unboxed to long, so a null id throws NullPointerException; set id before
    // putting the item in a hash collection and keep it unchanged while it is there.
    return this.hashLong(this.id);
  }

  public void setDataType(final String dataType) {
    this.dataType = dataType;
  }

  public void setId(final Long id) {
    this.id = id;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setRequired(final Boolean required) {
    this.required = required;
  }

  public void setSequence(final Integer sequence) {
    this.sequence = sequence;
  }

  public void setVisitTypeId(final Long visitTypeId) {
    this.visitTypeId = visitTypeId;
  }

  public void setRecordId(final Long recordId) {
    this.recordId = recordId;
  }

}
