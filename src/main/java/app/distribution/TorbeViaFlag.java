/*
 * Room entity for the product_brands table, Serializable, whose identity in Java collections rests
 * on torbeViaId alone. label is stored in the name column and enabled in the commercial column.
 * equals and hashCode both read only torbeViaId, so two flags with the same torbeViaId but
 * different labels count as one entry in a HashSet.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "product_brands")
public class TorbeViaFlag implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "id")
    private Long torbeViaId;

    @ColumnInfo(name = "name")
    private String label;

    @ColumnInfo(name = "commercial")
    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public Long getTorbeViaId() {
        return torbeViaId;
    }

    public String getLabel() {
        return label;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Two flags are equal only when the other object's class is exactly TorbeViaFlag, not a
     * subclass, and both have the same non-null torbeViaId. rowId, label and enabled are ignored.
     */
    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class clazz = object.getClass();
                if (TorbeViaFlag.class == clazz) {
                    TorbeViaFlag model = (TorbeViaFlag) object;
                    // For example, two flags with torbeViaId 7 are equal even when one is enabled
                    // and the other not. Two flags with null ids are never equal.
                    return torbeViaId != null && torbeViaId.equals(model.torbeViaId);
                }
            }
            return false;
        }
        // The same-reference check comes before any id test, so a flag with a null torbeViaId
        // still equals itself.
        return true;
    }

    @Override
    public int hashCode() {
        // Equal flags share a torbeViaId and so share a hash. Every flag with a null id hashes to
        // 0 without being equal to another such flag.
        return torbeViaId != null ? torbeViaId.hashCode() : 0;
    }

    public void setTorbeViaId(Long torbeViaId) {
        this.torbeViaId = torbeViaId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
