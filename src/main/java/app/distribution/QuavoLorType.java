/*
 * Mutable bean holding a name with its rowId and id; getters and setters pass values through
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
  private Long rowId;
  @ColumnInfo(name = "id")
  private Long id;
  private String name;

  public Long getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }

  public Long getRowId() {
    return this.rowId;
  }

  public void setId(final Long id) {
    this.id = id;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setRowId(final Long rowId) {
    this.rowId = rowId;
  }

}
