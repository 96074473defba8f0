/*
 * Mutable bean holding a name with its id and a rowId, read and written through plain getters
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
  private Long rowId;
  @ColumnInfo(name = "name")
  private String name;
  private Long id;

  public Long getRowId() {
    return this.rowId;
  }

  public String getName() {
    return this.name;
  }

  public Long getId() {
    return this.id;
  }

  public void setRowId(final Long rowId) {
    this.rowId = rowId;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setId(final Long id) {
    this.id = id;
  }

}
