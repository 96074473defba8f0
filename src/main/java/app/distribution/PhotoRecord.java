package app.distribution;

/**
 * position and count are nullable Long. Check for null before unboxing them into arithmetic or
 * comparisons.
 */
public class PhotoRecord {
    private Long parentId;
    private Long position;
    private Long recordId;
    private String title;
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

    public String getTitle() {
        return title;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
