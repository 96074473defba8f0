/*
 * Mutable item whose identity is its key alone: equals and hashCode both use only key, so items
 * that differ only in name, note, active, count, version or recordId count as one in hash sets and
 * maps.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "visit_type_fields")
public class ChildItem {

  @ColumnInfo(name = "id")
  private Long key;
  private String name;
  @ColumnInfo(name = "dataType")
  private String note;
  @ColumnInfo(name = "required")
  private Boolean active;
  @ColumnInfo(name = "sequence")
  private Integer count;
  @ColumnInfo(name = "visitTypeId")
  private Long version;
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long recordId;

  public String getNote() {
    return this.note;
  }

  public Long getKey() {
    return this.key;
  }

  public String getName() {
    return this.name;
  }

  public Boolean getActive() {
    return this.active;
  }

  public Integer getCount() {
    return this.count;
  }

  @Override
  public boolean equals(final Object arg0) {
    if (this == arg0) {
      return true;
    }
    if (!(arg0 instanceof ChildItem))
      return false;
    final ChildItem other = (ChildItem) arg0;

    // Calls equals on this.key, so a null key here throws NullPointerException, while a null
    // other.key just yields false.
    return this.key.equals(other.key);
  }

  public Long getVersion() {
    return this.version;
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
    // this.key is auto-unboxed to long, so a null key throws NullPointerException; set key before
    // putting the item in a hash collection and keep it unchanged while it is there.
    return this.hashLong(this.key);
  }

  public void setNote(final String note) {
    this.note = note;
  }

  public void setKey(final Long key) {
    this.key = key;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setActive(final Boolean active) {
    this.active = active;
  }

  public void setCount(final Integer count) {
    this.count = count;
  }

  public void setVersion(final Long version) {
    this.version = version;
  }

  public void setRecordId(final Long recordId) {
    this.recordId = recordId;
  }

}
