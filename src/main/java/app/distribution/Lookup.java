/*
 * Serializable, mutable lookup entry with an id, thumbnailImagePath, guid, imagePath, a Boolean
 * imageSavedFromApp and a Calendar calendar, each behind a getter and setter that store values
 * unchanged.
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
  private String thumbnailImagePath;
  @ColumnInfo(name = "guid")
  private String guid;
  @ColumnInfo(name = "imagePath")
  private String imagePath;
  /**
   * Boxed Boolean, so it has three states, and unboxing a null imageSavedFromApp throws
   * NullPointerException.
   */
  @ColumnInfo(name = "imageSavedFromApp")
  private Boolean imageSavedFromApp;
  @ColumnInfo(name = "calendar")
  private Calendar calendar;

  public Calendar getCalendar() {
    return this.calendar;
  }

  public String getGuid() {
    return this.guid;
  }

  public String getImagePath() {
    return this.imagePath;
  }

  public Boolean getImageSavedFromApp() {
    return this.imageSavedFromApp;
  }

  public String getThumbnailImagePath() {
    return this.thumbnailImagePath;
  }

  public Long getId() {
    return this.id;
  }

  public void setCalendar(final Calendar calendar) {
    this.calendar = calendar;
  }

  public void setGuid(final String guid) {
    this.guid = guid;
  }

  public void setImagePath(final String imagePath) {
    this.imagePath = imagePath;
  }

  public void setImageSavedFromApp(final Boolean imageSavedFromApp) {
    this.imageSavedFromApp = imageSavedFromApp;
  }

  public void setThumbnailImagePath(final String thumbnailImagePath) {
    this.thumbnailImagePath = thumbnailImagePath;
  }

  public void setId(final Long id) {
    this.id = id;
  }
}
