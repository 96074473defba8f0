package app.distribution;

import java.util.Calendar;

/**
 * Labelled timestamp row. createdAt is a mutable Calendar kept and returned by reference, so edits
 * on either side are shared.
 */
public class AuditEntry {

    private Long rowId;

    private Calendar createdAt;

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
