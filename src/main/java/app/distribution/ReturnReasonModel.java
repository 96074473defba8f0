/*
 * Mutable bean holding a reason with its id and a group id; getters and setters pass values through
 * unchanged, and all fields start null.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "return_reason")
public class ReturnReasonModel {
  @ColumnInfo(name = "id")
  private Long groupId;
  @ColumnInfo(name = "reason")
  private String reason;
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long id;

  public Long getGroupId() {
    return this.groupId;
  }

  public String getReason() {
    return this.reason;
  }

  public Long getId() {
    return this.id;
  }

  public void setGroupId(final Long groupId) {
    this.groupId = groupId;
  }

  public void setReason(final String reason) {
    this.reason = reason;
  }

  public void setId(final Long id) {
    this.id = id;
  }

}
