/*
 * Room entity for the site_product_lines table. It links a site to a product line by siteId and
 * productLineId and stores the line's name alongside. Accessors store and return values as given,
 * and the name is not kept in step with the id.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * productLineId and siteId are nullable Long. Check for null before using them in arithmetic or
 * natural-order comparisons, both of which unbox.
 */
@Entity(tableName = "site_product_lines")
public class RouteRecord {

    /**
     * id is a plain column without a unique index.
     */
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "productLineId")
    private Long productLineId;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;
    @ColumnInfo(name = "productLineName")
    private String productLineName;
    @ColumnInfo(name = "siteId")
    private Long siteId;

    public Long getId() {
        return id;
    }

    public Long getProductLineId() {
        return productLineId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public Long getSiteId() {
        return siteId;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProductLineId(Long productLineId) {
        this.productLineId = productLineId;
    }

    public void setProductLineName(String productLineName) {
        this.productLineName = productLineName;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }
}
