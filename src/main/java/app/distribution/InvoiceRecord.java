/*
 * Room entity for the chemist_markets table. It ties a chemist to a market by chemistId and
 * marketId and copies the market's name and code into the same row. Getters and setters move
 * values straight through, so keeping names, codes and ids consistent is left to whoever fills the
 * record.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Pure holder. id, marketId, effectiveTorbeViaId and recordId are set independently and may each
 * be null. Nothing here checks that they refer to existing records.
 */
@Entity(tableName = "chemist_markets")
public class InvoiceRecord {
    @ColumnInfo(name = "id")
    private Long id;
    /**
     * chemistId is likewise nullable and unchecked.
     */
    @ColumnInfo(name = "chemistId")
    private Long chemistId;
    @ColumnInfo(name = "marketName")
    private String marketName;
    /**
     * marketId, marketName and marketCode are stored separately, so a row can hold a code that
     * does not match its id.
     */
    @ColumnInfo(name = "marketId")
    private Long marketId;
    @ColumnInfo(name = "marketCode")
    private String marketCode;
    /**
     * effectiveTorbeViaId is a nullable Long. Sorting by it with natural ordering throws when any
     * value is unset.
     */
    @ColumnInfo(name = "effectiveTorbeViaId")
    private Long effectiveTorbeViaId;
    /**
     * allMarketIdList is held as one String. This class neither parses nor validates its contents,
     * so its format is set wherever it is written.
     */
    @ColumnInfo(name = "allMarketIdList")
    private String allMarketIdList;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;

    public String getAllMarketIdList() {
        return allMarketIdList;
    }

    public Long getChemistId() {
        return chemistId;
    }

    public Long getEffectiveTorbeViaId() {
        return effectiveTorbeViaId;
    }

    public Long getId() {
        return id;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public Long getMarketId() {
        return marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setAllMarketIdList(String allMarketIdList) {
        this.allMarketIdList = allMarketIdList;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setEffectiveTorbeViaId(Long effectiveTorbeViaId) {
        this.effectiveTorbeViaId = effectiveTorbeViaId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
