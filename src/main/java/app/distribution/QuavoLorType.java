/*
 * Mutable bean holding a name with its id and an owner id; getters and setters pass values through
 * unchanged, and all fields start null.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "rx_survey_types")
public class QuavoLorType {
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long id;
  @ColumnInfo(name = "id")
  private Long ownerId;
  private String name;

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
