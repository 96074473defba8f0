/*
 * Mutable bean holding a code and a name with their id and parent id; getters and setters store
 * and return values unchanged, and all four fields start null.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "saved_doctors")
public class DoctorDataItem {
  @ColumnInfo(name = "id")
  private Long parentId;
  @ColumnInfo(name = "json")
  private String code;
  private String name;
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long id;

  public Long getParentId() {
    return this.parentId;
  }

  public String getCode() {
    return this.code;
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

  public void setCode(final String code) {
    this.code = code;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setId(final Long id) {
    this.id = id;
  }

}
