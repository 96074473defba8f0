/*
 * Mutable bean pairing a name with its own id and an owner id; accessors store and return values
 * unchanged, and every field starts null.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "doctor_categories")
public class GalvaNixModel {
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long ownerId;
  private String name;
  private Long id;

  public Long getOwnerId() {
    return this.ownerId;
  }

  public String getName() {
    return this.name;
  }

  public Long getId() {
    return this.id;
  }

  public void setOwnerId(final Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setId(final Long id) {
    this.id = id;
  }

}
