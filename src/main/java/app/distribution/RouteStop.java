package app.distribution;

import java.io.Serializable;

/**
 * Holder for a stop under a parent. Every field is a nullable wrapper, so an unset sortOrder reads
 * as null, not zero.
 */
public class RouteStop implements Serializable {

    private Long rowId;

    private Long parentId;

    private String label;

    private Integer sortOrder;

    public Long getParentId() {
        return parentId;
    }

    public String getLabel() {
        return label;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
