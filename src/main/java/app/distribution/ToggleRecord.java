package app.distribution;

/**
 * enabled can be null as well as true or false. Unboxing it without a null check throws
 * NullPointerException.
 */
public class ToggleRecord {
    private Long parentId;
    private Long rootId;
    private Boolean enabled;
    private String label;

    public Long getParentId() {
        return parentId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public Long getRootId() {
        return rootId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRootId(Long rootId) {
        this.rootId = rootId;
    }
}
