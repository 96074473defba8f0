/*
 * Room entity for the chemist_product_lines table, linking a chemist to a product line by id and
 * storing the line's name beside it. Values pass through the accessors unchanged, and the name is
 * not derived from productLineId.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * chemistId and productLineId are nullable Long. Check for null before unboxing them into
 * arithmetic or comparisons.
 */
@Entity(tableName = "chemist_product_lines")
public class PhotoRecord {
    /**
     * id is an ordinary column, not the key, and carries no unique index, so repeated values are
     * accepted.
     */
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "chemistId")
    private Long chemistId;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "productLineName")
    private String productLineName;
    @ColumnInfo(name = "productLineId")
    private Long productLineId;

    public Long getChemistId() {
        return chemistId;
    }

    public Long getId() {
        return id;
    }

    public Long getProductLineId() {
        return productLineId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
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

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
