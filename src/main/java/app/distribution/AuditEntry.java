package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

/**
 * Market row with a JSON text and a timestamp. createdAt is a mutable Calendar kept and returned
 * by reference, so edits on either side are shared.
 */
@Entity(tableName = "sla_market")
public class AuditEntry {

    @PrimaryKey
    @ColumnInfo(name = "marketId")
    private Long marketId;

    private Calendar createdAt;

    @ColumnInfo(name = "marketEntityJson")
    private String marketEntityJson;

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public String getMarketEntityJson() {
        return marketEntityJson;
    }

    public Long getMarketId() {
        return marketId;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public void setMarketEntityJson(String marketEntityJson) {
        this.marketEntityJson = marketEntityJson;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }
}
