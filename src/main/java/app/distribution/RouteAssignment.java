/*
 * Room entity for the competitor_products table. Each row's getters and setters pass its values
 * through unchanged, with nothing checking the price or the competitor pair.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One competitor product, with a tradePrice and a competitorId and competitorName.
 */
@Entity(tableName = "competitor_products")
public class RouteAssignment {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    /**
     * id has its own column and is not made unique by this entity.
     */
    @ColumnInfo(name = "id")
    private Long id;

    private String name;

    private String code;

    /**
     * tradePrice is a nullable Double with no range check, and null is distinct from 0.0.
     */
    @ColumnInfo(name = "tradePrice")
    private Double tradePrice;

    /**
     * competitorId is a nullable Long.
     */
    @ColumnInfo(name = "competitorId")
    private Long competitorId;

    /**
     * competitorName is set separately from competitorId. setCompetitorId alone leaves the
     * previous name beside the new id.
     */
    @ColumnInfo(name = "competitorName")
    private String competitorName;

    public String getName() {
        return name;
    }

    public Long getCompetitorId() {
        return competitorId;
    }

    public String getCompetitorName() {
        return competitorName;
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public Double getTradePrice() {
        return tradePrice;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompetitorId(Long competitorId) {
        this.competitorId = competitorId;
    }

    public void setCompetitorName(String competitorName) {
        this.competitorName = competitorName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Accepts any Double, including negative values and null.
     */
    public void setTradePrice(Double tradePrice) {
        this.tradePrice = tradePrice;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
