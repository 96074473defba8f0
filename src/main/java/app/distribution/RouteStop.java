/*
 * Room entity for the market_level table, one row per level with its id, name and rank. The
 * accessors store and return values unchanged.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Holder for a market level. Every field is a nullable wrapper, so an unset rank reads
 * as null, not zero.
 */
@Entity(tableName = "market_level")
public class RouteStop implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "marketLevelName")
    private String marketLevelName;

    /**
     * rank carries no uniqueness or range rule here, so two levels may share a rank, and a
     * negative rank is stored as given.
     */
    @ColumnInfo(name = "rank")
    private Integer rank;

    public Long getId() {
        return id;
    }

    public String getMarketLevelName() {
        return marketLevelName;
    }

    public Integer getRank() {
        return rank;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMarketLevelName(String marketLevelName) {
        this.marketLevelName = marketLevelName;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
