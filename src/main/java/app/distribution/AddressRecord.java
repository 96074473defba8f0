package app.distribution;

/**
 * published is a nullable Boolean, so an unset value is neither true nor false.
 */
public class AddressRecord {
    private Long recordId;
    private Long parentId;
    private String description;
    /**
     * sortOrder may be null. Long natural ordering throws NullPointerException on a null operand,
     * so handle it before sorting.
     */
    private Long sortOrder;
    private String label;
    private Long ownerId;
    private Boolean published;

    public Boolean getPublished() {
        return published;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getLabel() {
        return label;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public String getDescription() {
        return description;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
