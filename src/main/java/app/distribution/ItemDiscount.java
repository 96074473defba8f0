/*
 * Serializable, mutable discount record linking an id to a parent id and a ref id, with a rate and
 * an enabled flag, all behind plain accessors.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "product_price_list_products")
public class ItemDiscount implements Serializable {
  @ColumnInfo(name = "price")
  private Double rate;
  /**
   * Boxed Boolean: it may be null as well as true or false, so test it with Boolean.TRUE.equals
   * rather than by unboxing.
   */
  @ColumnInfo(name = "calculateVat")
  private Boolean enabled;
  @ColumnInfo(name = "productPriceListId")
  private Long parentId;
  @ColumnInfo(name = "productId")
  private Long refId;
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "__id")
  private Long id;

  public Boolean getEnabled() {
    return this.enabled;
  }

  public Double getRate() {
    return this.rate;
  }

  public Long getRefId() {
    return this.refId;
  }

  public Long getParentId() {
    return this.parentId;
  }

  public Long getId() {
    return this.id;
  }

  public void setEnabled(final Boolean enabled) {
    this.enabled = enabled;
  }

  public void setRate(final Double rate) {
    this.rate = rate;
  }

  public void setRefId(final Long refId) {
    this.refId = refId;
  }

  public void setParentId(final Long parentId) {
    this.parentId = parentId;
  }

  public void setId(final Long id) {
    this.id = id;
  }

}
