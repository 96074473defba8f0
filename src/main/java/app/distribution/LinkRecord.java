package app.distribution;

/**
 * Plain holder. id and parentId are boxed Longs that read as null until assigned.
 */
public class LinkRecord {
    private Long id;
    private String name;
    private Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setName(String name) {
        this.name = name;
    }

}
