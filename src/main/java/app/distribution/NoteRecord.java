package app.distribution;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID. Changing its fields changes the computed value
 * and breaks deserializing earlier instances.
 */
public class NoteRecord implements Serializable {
    private Long recordId;
    private Long parentId;
    private String label;

    public Long getParentId() {
        return parentId;
    }

    public String getLabel() {
        return label;
    }

    public Long getRecordId() {
        return recordId;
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
