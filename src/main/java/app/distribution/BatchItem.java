/*
 * Mutable holder for an owner id, a title, start and end dates and a record id, exposed through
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
  private Long ownerId;
  @ColumnInfo(name = "name")
  private String title;
  /**
   * Calendar is mutable and is held by reference, so later changes a caller makes to the object it
   * passed in also show through getStartDate.
   */
  @ColumnInfo(name = "validFrom")
  private Calendar startDate;
  @ColumnInfo(name = "validTo")
  private Calendar endDate;
  @ColumnInfo(name = "id")
  private Long recordId;

  public Long getOwnerId() {
    return this.ownerId;
  }

  public String getTitle() {
    return this.title;
  }

  public Calendar getStartDate() {
    return this.startDate;
  }

  public Calendar getEndDate() {
    return this.endDate;
  }

  public Long getRecordId() {
    return this.recordId;
  }

  public void setOwnerId(final Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setTitle(final String title) {
    this.title = title;
  }

  public void setStartDate(final Calendar startDate) {
    this.startDate = startDate;
  }

  public void setEndDate(final Calendar endDate) {
    this.endDate = endDate;
  }

  public void setRecordId(final Long recordId) {
    this.recordId = recordId;
  }

}
