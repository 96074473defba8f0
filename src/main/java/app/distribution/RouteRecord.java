package app.distribution;

/**
 * count and position are nullable Long. Check for null before using them in arithmetic or
 * natural-order comparisons, both of which unbox.
 */
public class RouteRecord {

    private Long parentId;

    private Long count;

    private Long rootId;
    private String title;
    private Long position;

    public Long getParentId() {
        return parentId;
    }

    public Long getCount() {
        return count;
    }

    public String getTitle() {
        return title;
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

    public void setCount(Long count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(Long position) {
        this.position = position;
    }
}
