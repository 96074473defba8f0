/*
 * Room entity for the product_brand_product_lines table, where each row links a product brand id
 * to a product line id and that line's name. Values pass through the accessors unchanged. No
 * setter for rowId is declared, so code outside the class cannot assign it.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Ids of the row (rowId, id), its product brand and its product line, plus a productLineName. All
 * ids are nullable and unchecked.
 */
@Entity(tableName = "product_brand_product_lines")
public class AuditTrail {

    /**
     * rowId lives in the __id column and is the table key. With autoGenerate, a null rowId on
     * insert lets SQLite assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    /**
     * id has its own column, apart from the __id key, and nothing in this entity makes it unique.
     */
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "productBrandId")
    private Long productBrandId;

    @ColumnInfo(name = "productLineId")
    private Long productLineId;

    @ColumnInfo(name = "productLineName")
    private String productLineName;

    public Long getId() {
        return id;
    }

    public Long getProductBrandId() {
        return productBrandId;
    }

    public Long getProductLineId() {
        return productLineId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProductBrandId(Long productBrandId) {
        this.productBrandId = productBrandId;
    }

    public void setProductLineId(Long productLineId) {
        this.productLineId = productLineId;
    }

    public void setProductLineName(String productLineName) {
        this.productLineName = productLineName;
    }
}
