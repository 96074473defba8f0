/*
 * Room entity for the invoice_types table: a row of an id, a name and three Boolean flags. Every
 * field name differs from its column name, so queries must use the column names given in
 * @ColumnInfo.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "invoice_types")
public class SettingRecord {
    /**
     * parentId holds the id column, a plain value apart from the __id key.
     */
    @ColumnInfo(name = "id")
    private Long parentId;
    /**
     * enabled reads isActive, visible reads isCashPaymentAllowed and archived reads
     * isCreditPaymentAllowed. Each is a Boolean that may be null, so unboxing an unset one throws.
     */
    @ColumnInfo(name = "isActive")
    private Boolean enabled;
    @ColumnInfo(name = "isCashPaymentAllowed")
    private Boolean visible;
    @ColumnInfo(name = "isCreditPaymentAllowed")
    private Boolean archived;
    @ColumnInfo(name = "name")
    private String label;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getVisible() {
        return visible;
    }

    public Boolean getArchived() {
        return archived;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getLabel() {
        return label;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
