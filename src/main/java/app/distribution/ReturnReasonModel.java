/*
 * Mutable bean holding a reason with its rowId and id; getters and setters pass values through
 * unchanged, and all fields start null.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "return_reason")
public class ReturnReasonModel {
  @ColumnInfo(name = "id")
  private Long id;
  @ColumnInfo(name = "reason")
  private String reason;
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long rowId;

  public Long getId() {
    return this.id;
  }

  public String getReason() {
    return this.reason;
  }

  public Long getRowId() {
    return this.rowId;
  }

  public void setId(final Long id) {
    this.id = id;
  }

  public void setReason(final String reason) {
    this.reason = reason;
  }

  public void setRowId(final Long rowId) {
    this.rowId = rowId;
  }

}
