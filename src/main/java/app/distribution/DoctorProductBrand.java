/*
 * Mutable brand entry with a name, its id, an owner id, a group id, a parent id and an Integer
 * count, each behind a plain getter and setter.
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
  private Long id;
  @ColumnInfo(name = "id")
  private Long ownerId;
  @ColumnInfo(name = "productBrandName")
  private String name;
  @ColumnInfo(name = "productBrandId")
  private Long groupId;
  /**
   * Boxed Integer, so null until set; unboxing it for arithmetic without a null check throws
   * NullPointerException.
   */
  @ColumnInfo(name = "priority")
  private Integer count;
  @ColumnInfo(name = "doctorId")
  private Long parentId;

  public Long getParentId() {
    return this.parentId;
  }

  public Long getOwnerId() {
    return this.ownerId;
  }

  public Integer getCount() {
    return this.count;
  }

  public Long getGroupId() {
    return this.groupId;
  }

  public String getName() {
    return this.name;
  }

  public Long getId() {
    return this.id;
  }

  public void setParentId(final Long parentId) {
    this.parentId = parentId;
  }

  public void setOwnerId(final Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setCount(final Integer count) {
    this.count = count;
  }

  public void setGroupId(final Long groupId) {
    this.groupId = groupId;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setId(final Long id) {
    this.id = id;
  }

  /**
   * The brand this row stands for (its brand id and name), as the doctor details screen binds it.
   */
  public ProductBrandDTO getBrand() {
    ProductBrandDTO brand = new ProductBrandDTO();
    brand.setId(this.groupId);
    brand.setName(this.name);
    return brand;
  }

}
