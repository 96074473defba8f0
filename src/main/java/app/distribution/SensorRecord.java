package app.distribution;

/**
 * position, count and rootId are nullable Long. Unboxing an unset one in arithmetic or a
 * comparison throws NullPointerException.
 */
public class SensorRecord {
    private Long parentId;
    private Long position;
    private Long rootId;
    private String title;
    private Long count;

    public Long getParentId() {
        return parentId;
    }

    public Long getPosition() {
        return position;
    }

    public Long getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public Long getRootId() {
        return rootId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRootId(Long rootId) {
        this.rootId = rootId;
    }
}
