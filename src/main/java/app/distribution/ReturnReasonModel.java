/*
 * Mutable bean holding a tag with its id and a group id; getters and setters pass values through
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
  private String tag;
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long id;

  public Long getGroupId() {
    return this.groupId;
  }

  public String getTag() {
    return this.tag;
  }

  public Long getId() {
    return this.id;
  }

  public void setGroupId(final Long groupId) {
    this.groupId = groupId;
  }

  public void setTag(final String tag) {
    this.tag = tag;
  }

  public void setId(final Long id) {
    this.id = id;
  }

}
