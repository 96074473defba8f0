package app.model3;

/**
 * One entry of a pick list (degree, speciality, brand, institute, product line, accompanying user
 * and the like): the picked thing's id, name and code, plus the id of the record that links it to
 * its owner on the server. An entry with a record id already exists there, so removing it only
 * sets deleted; one without is simply dropped.
 */
public class CompetitorItem {
    private Long id;
    private String name;
    private String code;
    private String description;
    private Long recordId;
    private Long parentId;
    private Boolean deleted;
    private Boolean selected;
    private Long userId;
    private Long shiftId;
    private String shiftName;
    private Long itemId;
    private Integer target;

    public CompetitorItem() {
    }

    public CompetitorItem(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public CompetitorItem(Long id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Id of the server record linking this entry to its owner; null for a new entry. */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public boolean isDeleted() {
        return Boolean.TRUE.equals(deleted);
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getShiftId() {
        return shiftId;
    }

    public void setShiftId(Long shiftId) {
        this.shiftId = shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    /** Id of the product an Rx target is set on. */
    public Long getItemId() {
        return itemId;
    }

    /** Number of prescriptions aimed at for the item. */
    public Integer getTarget() {
        return target;
    }
}
