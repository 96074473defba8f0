/*
 * Serializable, mutable lookup entry with an id, code, name, description, a Boolean flag and a
 * Calendar date, each behind a getter and setter that store values unchanged.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Calendar;

@Entity(tableName = "rx_survey")
public class Lookup implements Serializable {
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long id;

  @ColumnInfo(name = "thumbnailImagePath")
  private String code;
  @ColumnInfo(name = "guid")
  private String name;
  @ColumnInfo(name = "imagePath")
  private String description;
  /**
   * Boxed Boolean, so it has three states, and unboxing a null flag throws NullPointerException.
   */
  @ColumnInfo(name = "imageSavedFromApp")
  private Boolean flag;
  @ColumnInfo(name = "calendar")
  private Calendar date;

  public Calendar getDate() {
    return this.date;
  }

  public String getName() {
    return this.name;
  }

  public String getDescription() {
    return this.description;
  }

  public Boolean getFlag() {
    return this.flag;
  }

  public String getCode() {
    return this.code;
  }

  public Long getId() {
    return this.id;
  }

  public void setDate(final Calendar date) {
    this.date = date;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setDescription(final String description) {
    this.description = description;
  }

  public void setFlag(final Boolean flag) {
    this.flag = flag;
  }

  public void setCode(final String code) {
    this.code = code;
  }

  public void setId(final Long id) {
    this.id = id;
  }
}
