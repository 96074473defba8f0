/*
 * Room entity for the site_markets table. It links a site to a market by siteId and marketId and
 * stores the market's code and name beside them. Accessors pass values through unchanged, and
 * nothing ties the stored code or name to marketId.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * All Long fields are nullable. getMarketId or getSiteId may return null, and arithmetic or
 * comparisons on them unbox and throw when unset.
 */
@Entity(tableName = "site_markets")
public class MetricRecord {

    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "siteId")
    private Long siteId;

    @ColumnInfo(name = "marketId")
    private Long marketId;

    /**
     * marketCode and marketName are held as set, independent of marketId.
     */
    @ColumnInfo(name = "marketCode")
    private String marketCode;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;
    @ColumnInfo(name = "marketName")
    private String marketName;

    public Long getId() {
        return id;
    }

    public String getMarketName() {
        return marketName;
    }

    public Long getMarketId() {
        return marketId;
    }

    public String getMarketCode() {
        return marketCode;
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

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }
}
