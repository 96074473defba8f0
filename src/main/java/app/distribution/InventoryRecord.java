package app.distribution;

/**
 * count and position are nullable Long. Unboxing an unset one in arithmetic or a comparison
 * throws, so check for null first.
 */
public class InventoryRecord {
    private Long parentId;
    private Long position;
    private Long recordId;
    private Long ownerId;
    private String code;
    private String label;
    private Long count;

    public Long getPosition() {
        return position;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getCode() {
        return code;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
