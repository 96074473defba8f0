/*
 * Mutable brand entry with a productBrandName, its rowId, an id, a productBrandId, a doctorId and
 * an Integer priority, each behind a plain getter and setter.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dalveno.generic.dto.ProductBrandDTO;

@Entity(tableName = "doctor_product_brands")
public class DoctorProductBrand {

  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long rowId;
  @ColumnInfo(name = "id")
  private Long id;
  @ColumnInfo(name = "productBrandName")
  private String productBrandName;
  @ColumnInfo(name = "productBrandId")
  private Long productBrandId;
  /**
   * Boxed Integer, so null until set; unboxing it for arithmetic without a null check throws
   * NullPointerException.
   */
  @ColumnInfo(name = "priority")
  private Integer priority;
  @ColumnInfo(name = "doctorId")
  private Long doctorId;

  public Long getDoctorId() {
    return this.doctorId;
  }

  public Long getId() {
    return this.id;
  }

  public Integer getPriority() {
    return this.priority;
  }

  public Long getProductBrandId() {
    return this.productBrandId;
  }

  public String getProductBrandName() {
    return this.productBrandName;
  }

  public Long getRowId() {
    return this.rowId;
  }

  public void setDoctorId(final Long doctorId) {
    this.doctorId = doctorId;
  }

  public void setId(final Long id) {
    this.id = id;
  }

  public void setPriority(final Integer priority) {
    this.priority = priority;
  }

  public void setProductBrandId(final Long productBrandId) {
    this.productBrandId = productBrandId;
  }

  public void setProductBrandName(final String productBrandName) {
    this.productBrandName = productBrandName;
  }

  public void setRowId(final Long rowId) {
    this.rowId = rowId;
  }

  /**
   * The brand this row stands for (its productBrandId and productBrandName), as the doctor details
   * screen binds it.
   */
  public ProductBrandDTO getBrand() {
    ProductBrandDTO brand = new ProductBrandDTO();
    brand.setId(this.productBrandId);
    brand.setName(this.productBrandName);
    return brand;
  }

}
