/*
 * Room entity for the markets table. Every field name differs from its column name, so code using
 * getters sees one set of names while SQL sees another. The @ColumnInfo annotations are the only
 * mapping between them, and the accessors store and return values as given.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "markets")
public class ShipmentRecord {
    @ColumnInfo(name = "id")
    private Long parentId;
    /**
     * ownerId holds marketLevelId, and the matching name column appears as unit.
     */
    @ColumnInfo(name = "marketLevelId")
    private Long ownerId;
    /**
     * code holds the name column and label holds the code column, so the column named code is read
     * through getLabel.
     */
    @ColumnInfo(name = "name")
    private String code;
    @ColumnInfo(name = "code")
    private String label;
    /**
     * active holds the isDeleted column as stored, null included. The getter and setter do no
     * inversion, so a stored true comes back from getActive as true.
     */
    @ColumnInfo(name = "isDeleted")
    private Boolean active;
    /**
     * version holds referenceId, groupId holds effectivePriceListId, quantity holds rank and
     * sequence holds parentMarketId.
     */
    @ColumnInfo(name = "referenceId")
    private Long version;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;

    @ColumnInfo(name = "marketLevelName")
    private String unit;
    @ColumnInfo(name = "effectivePriceListId")
    private Long groupId;
    @ColumnInfo(name = "rank")
    private Integer quantity;
    @ColumnInfo(name = "parentMarketId")
    private Long sequence;

    /**
     * description holds allMarketIdList, one String that this class does not parse.
     */
    @ColumnInfo(name = "allMarketIdList")
    private String description;

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getActive() {
        return active;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getUnit() {
        return unit;
    }

    public String getCode() {
        return code;
    }

    public Long getSequence() {
        return sequence;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Long getVersion() {
        return version;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
