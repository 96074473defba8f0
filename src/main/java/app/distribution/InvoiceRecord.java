package app.distribution;

/**
 * Pure holder. ownerId, groupId, sequence and recordId are set independently and may each be null.
 * Nothing here checks that they refer to existing records.
 */
public class InvoiceRecord {
    private Long ownerId;
    private Long parentId;
    private String label;
    private Long groupId;
    private String code;
    /**
     * sequence is a nullable Long. Sorting by it with natural ordering throws when any value is
     * unset.
     */
    private Long sequence;
    private String description;
    private Long recordId;

    public String getDescription() {
        return description;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getSequence() {
        return sequence;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getCode() {
        return code;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getLabel() {
        return label;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
