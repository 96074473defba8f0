/*
 * Mutable holder for a rowId, a name, validFrom and validTo dates and an id, exposed through
 * getters and setters that store and return values as given.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

@Entity(tableName = "product_price_lists")
public class BatchItem {

  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long rowId;
  @ColumnInfo(name = "name")
  private String name;
  /**
   * Calendar is mutable and is held by reference, so later changes a caller makes to the object it
   * passed in also show through getValidFrom.
   */
  @ColumnInfo(name = "validFrom")
  private Calendar validFrom;
  @ColumnInfo(name = "validTo")
  private Calendar validTo;
  @ColumnInfo(name = "id")
  private Long id;

  public Long getRowId() {
    return this.rowId;
  }

  public String getName() {
    return this.name;
  }

  public Calendar getValidFrom() {
    return this.validFrom;
  }

  public Calendar getValidTo() {
    return this.validTo;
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

  public void setValidFrom(final Calendar validFrom) {
    this.validFrom = validFrom;
  }

  public void setValidTo(final Calendar validTo) {
    this.validTo = validTo;
  }

  public void setId(final Long id) {
    this.id = id;
  }

}
