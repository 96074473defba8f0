package app.distribution;

/**
 * sortOrder may be null. Sorting messages by it with natural ordering throws NullPointerException.
 */
public class MessageRecord {
    private Long parentId;
    private Long sortOrder;
    private String label;
    private Long recordId;

    public Long getParentId() {
        return parentId;
    }

    public String getLabel() {
        return label;
    }

    public Long getSortOrder() {
        return sortOrder;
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

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
