/*
 * Mutable bean holding a code with its id and an owner id, read and written through plain getters
 * and setters; all fields start null.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "doctor_designations")
public class ChamberItem {

  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long ownerId;
  @ColumnInfo(name = "name")
  private String code;
  private Long id;

  public Long getOwnerId() {
    return this.ownerId;
  }

  public String getCode() {
    return this.code;
  }

  public Long getId() {
    return this.id;
  }

  public void setOwnerId(final Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setCode(final String code) {
    this.code = code;
  }

  public void setId(final Long id) {
    this.id = id;
  }

}
