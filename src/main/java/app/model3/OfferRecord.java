/*
 * Serializable offer data with identity, a parent id link, text fields, a count and two nullable
 * Boolean flags, all stored as given; visible starts true (the Rx survey forms and details show a
 * row only for a visible record, and none sets it).
 */
package app.model3;

import java.io.Serializable;

public class OfferRecord implements Serializable {

    private Long id;
    private String code;
    private Long parentId;
    private String title;
    private String remarks;
    private Integer count;
    private Boolean visible = true;
    private Boolean enabled;

    public String getCode() {
        return code;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean isVisible() {
        return visible;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Long getParentId() {
        return parentId;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Returns a boxed Boolean that is null until setEnabled is called, so using it directly as a
     * condition can throw NullPointerException.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Accepts a value and discards it; no field or getter exists for it, so anything passed here
     * cannot be read back.
     */
    public void setLegacyCount(Long legacyCount) {
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * Likewise discards its argument.
     */
    public void setLegacyAmount(Double legacyAmount) {
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
