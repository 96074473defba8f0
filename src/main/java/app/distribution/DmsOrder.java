/*
 * Serializable, mutable order record holding an id, label, owner id, kind, detail, amount and
 * creation and update timestamps, each in a private field behind a plain getter and setter.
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
  private String label;
  @ColumnInfo(name = "chemistId")
  private Long ownerId;
  @ColumnInfo(name = "chemistName")
  private String kind;
  /**
   * Timestamps are stored by reference; nothing here fills them in or keeps updatedAt after
   * createdAt, so callers set both.
   */
  private Calendar createdAt;
  @ColumnInfo(name = "savedOrderJson")
  private String detail;
  /**
   * Boxed Double, so null means unset, and arithmetic on it without a null check throws on
   * unboxing.
   */
  @ColumnInfo(name = "total")
  private Double amount;

  @ColumnInfo(name = "deliveryDate")
  private Calendar updatedAt;

  public String getLabel() {
    return this.label;
  }

  public Long getOwnerId() {
    return this.ownerId;
  }

  public String getKind() {
    return this.kind;
  }

  public Calendar getCreatedAt() {
    return this.createdAt;
  }

  public Calendar getUpdatedAt() {
    return this.updatedAt;
  }

  public String getDetail() {
    return this.detail;
  }

  public Double getAmount() {
    return this.amount;
  }

  public Long getId() {
    return this.id;
  }

  public void setLabel(final String label) {
    this.label = label;
  }

  public void setOwnerId(final Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setKind(final String kind) {
    this.kind = kind;
  }

  public void setCreatedAt(final Calendar createdAt) {
    this.createdAt = createdAt;
  }

  public void setUpdatedAt(final Calendar updatedAt) {
    this.updatedAt = updatedAt;
  }

  public void setDetail(final String detail) {
    this.detail = detail;
  }

  public void setAmount(final Double amount) {
    this.amount = amount;
  }

  public void setId(final Long id) {
    this.id = id;
  }
}
