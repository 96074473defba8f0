package app.distribution;

/**
 * enabled, visible and archived are separate nullable Booleans. Every combination, including
 * unset, is accepted, so callers must decide what null means.
 */
public class SettingRecord {
    private Long parentId;
    private Boolean enabled;
    private Boolean visible;
    private Boolean archived;
    private String label;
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
