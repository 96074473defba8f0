package app.distribution;

/**
 * enabled is a Boolean that stays null until set. Treat null apart from false before unboxing, or
 * the unboxing throws NullPointerException.
 */
public class FlaggedRecord {
    private Long ownerId;
    private Long sortOrder;
    private String label;
    private Long parentId;
    private Boolean enabled;

    public Long getSortOrder() {
        return sortOrder;
    }

    public String getLabel() {
        return label;
    }

    public Long getParentId() {
        return parentId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
}
