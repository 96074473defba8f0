package app.distribution;

/**
 * All Long fields are nullable. getCount or getPosition may return null, and arithmetic or
 * comparisons on them unbox and throw when unset.
 */
public class MetricRecord {

    private Long parentId;

    private Long position;

    private Long count;

    private String summary;

    private Long rootId;
    private String title;

    public Long getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public Long getCount() {
        return count;
    }

    public String getSummary() {
        return summary;
    }

    public Long getPosition() {
        return position;
    }

    public Long getRootId() {
        return rootId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPosition(Long position) {
        this.position = position;
    }
}
