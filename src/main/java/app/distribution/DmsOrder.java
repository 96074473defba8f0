/*
 * Serializable, mutable order record holding an id, chemistCode, chemistId, chemistName,
 * savedOrderJson, total, createdAt and deliveryDate, each in a private field behind a plain getter
 * and setter.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Calendar;

@Entity(tableName = "dms_orders")
public class DmsOrder implements Serializable {
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long id;
  @ColumnInfo(name = "chemistCode")
  private String chemistCode;
  @ColumnInfo(name = "chemistId")
  private Long chemistId;
  @ColumnInfo(name = "chemistName")
  private String chemistName;
  /**
   * The Calendars are stored by reference; nothing here fills them in or keeps deliveryDate after
   * createdAt, so callers set both.
   */
  private Calendar createdAt;
  @ColumnInfo(name = "savedOrderJson")
  private String savedOrderJson;
  /**
   * Boxed Double, so null means unset, and arithmetic on it without a null check throws on
   * unboxing.
   */
  @ColumnInfo(name = "total")
  private Double total;

  @ColumnInfo(name = "deliveryDate")
  private Calendar deliveryDate;

  public String getChemistCode() {
    return this.chemistCode;
  }

  public Long getChemistId() {
    return this.chemistId;
  }

  public String getChemistName() {
    return this.chemistName;
  }

  public Calendar getCreatedAt() {
    return this.createdAt;
  }

  public Calendar getDeliveryDate() {
    return this.deliveryDate;
  }

  public String getSavedOrderJson() {
    return this.savedOrderJson;
  }

  public Double getTotal() {
    return this.total;
  }

  public Long getId() {
    return this.id;
  }

  public void setChemistCode(final String chemistCode) {
    this.chemistCode = chemistCode;
  }

  public void setChemistId(final Long chemistId) {
    this.chemistId = chemistId;
  }

  public void setChemistName(final String chemistName) {
    this.chemistName = chemistName;
  }

  public void setCreatedAt(final Calendar createdAt) {
    this.createdAt = createdAt;
  }

  public void setDeliveryDate(final Calendar deliveryDate) {
    this.deliveryDate = deliveryDate;
  }

  public void setSavedOrderJson(final String savedOrderJson) {
    this.savedOrderJson = savedOrderJson;
  }

  public void setTotal(final Double total) {
    this.total = total;
  }

  public void setId(final Long id) {
    this.id = id;
  }
}
