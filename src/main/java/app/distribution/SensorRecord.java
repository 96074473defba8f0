/*
 * Room entity for the institute_markets table. It links an institute to a market by instituteId
 * and marketId and keeps the market name beside them. Values pass through the accessors unchanged,
 * so the name agrees with marketId only if callers set both.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * instituteId, marketId and rowId are nullable Long. Unboxing an unset one in arithmetic or a
 * comparison throws NullPointerException.
 */
@Entity(tableName = "institute_markets")
public class SensorRecord {
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "instituteId")
    private Long instituteId;
    /**
     * Room generates this key on insert when it is null. setRowId can set it beforehand, and a
     * value already in the table then collides with that row's key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;
    @ColumnInfo(name = "marketName")
    private String marketName;
    @ColumnInfo(name = "marketId")
    private Long marketId;

    public Long getId() {
        return id;
    }

    public Long getInstituteId() {
        return instituteId;
    }

    public Long getMarketId() {
        return marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstituteId(Long instituteId) {
        this.instituteId = instituteId;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
