/*
 * Mutable record with thirteen fields: Long links marketId, id, doctorId, rowId and marketLevelId,
 * plus marketCode, marketLevelName, categoryName, marketName, averagePrescriptionCount,
 * marketLevelRank, categoryId and a topDoctor flag. Each field is set and read through its own
 * getter and setter with no validation, and no field depends on another.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "doctor_markets")
public class AttributeItem {

  @ColumnInfo(name = "marketId")
  private Long marketId;
  @ColumnInfo(name = "marketCode")
  private String marketCode;
  @ColumnInfo(name = "marketLevelName")
  private String marketLevelName;
  @ColumnInfo(name = "id")
  private Long id;
  @ColumnInfo(name = "categoryName")
  private String categoryName;
  @ColumnInfo(name = "doctorId")
  private Long doctorId;
  @ColumnInfo(name = "averagePrescriptionCount")
  private Long averagePrescriptionCount;
  /**
   * Boxed Boolean: null, true or false.
   */
  @ColumnInfo(name = "topDoctor")
  private Boolean topDoctor;
  @ColumnInfo(name = "marketName")
  private String marketName;
  /**
   * marketLevelRank, averagePrescriptionCount and categoryId are boxed, so null is a valid state,
   * and numeric use needs a null check first.
   */
  @ColumnInfo(name = "marketLevelRank")
  private Integer marketLevelRank;
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long rowId;
  @ColumnInfo(name = "categoryId")
  private Long categoryId;
  @ColumnInfo(name = "marketLevelId")
  private Long marketLevelId;

  public Long getAveragePrescriptionCount() {
    return this.averagePrescriptionCount;
  }

  public Long getCategoryId() {
    return this.categoryId;
  }

  public String getCategoryName() {
    return this.categoryName;
  }

  public Long getDoctorId() {
    return this.doctorId;
  }

  public Long getId() {
    return this.id;
  }

  public String getMarketCode() {
    return this.marketCode;
  }

  public Long getMarketId() {
    return this.marketId;
  }

  public Long getMarketLevelId() {
    return this.marketLevelId;
  }

  public String getMarketLevelName() {
    return this.marketLevelName;
  }

  public Integer getMarketLevelRank() {
    return this.marketLevelRank;
  }

  public String getMarketName() {
    return this.marketName;
  }

  public Boolean getTopDoctor() {
    return this.topDoctor;
  }

  public Long getRowId() {
    return this.rowId;
  }

  public void setAveragePrescriptionCount(final Long averagePrescriptionCount) {
    this.averagePrescriptionCount = averagePrescriptionCount;
  }

  public void setCategoryId(final Long categoryId) {
    this.categoryId = categoryId;
  }

  public void setCategoryName(final String categoryName) {
    this.categoryName = categoryName;
  }

  public void setDoctorId(final Long doctorId) {
    this.doctorId = doctorId;
  }

  public void setId(final Long id) {
    this.id = id;
  }

  public void setMarketCode(final String marketCode) {
    this.marketCode = marketCode;
  }

  public void setMarketId(final Long marketId) {
    this.marketId = marketId;
  }

  public void setMarketLevelId(final Long marketLevelId) {
    this.marketLevelId = marketLevelId;
  }

  public void setMarketLevelName(final String marketLevelName) {
    this.marketLevelName = marketLevelName;
  }

  public void setMarketLevelRank(final Integer marketLevelRank) {
    this.marketLevelRank = marketLevelRank;
  }

  public void setMarketName(final String marketName) {
    this.marketName = marketName;
  }

  public void setTopDoctor(final Boolean topDoctor) {
    this.topDoctor = topDoctor;
  }

  /**
   * Stored as given; nothing checks rowId against id or marketId, so callers keep those
   * links consistent.
   */
  public void setRowId(final Long rowId) {
    this.rowId = rowId;
  }

}
