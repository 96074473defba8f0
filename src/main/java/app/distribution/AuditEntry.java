package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

/**
 * Labelled timestamp row. createdAt is a mutable Calendar kept and returned by reference, so edits
 * on either side are shared.
 */
@Entity(tableName = "sla_market")
public class AuditEntry {

    @PrimaryKey
    @ColumnInfo(name = "marketId")
    private Long rowId;

    private Calendar createdAt;

    @ColumnInfo(name = "marketEntityJson")
    private String label;

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public String getLabel() {
        return label;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
