package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Ids of the row's creator, its last updater and its tenant, plus a tag. All ids are nullable and
 * unchecked.
 */
@Entity(tableName = "product_brand_product_lines")
public class AuditTrail {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "id")
    private Long createdById;

    @ColumnInfo(name = "productBrandId")
    private Long updatedById;

    @ColumnInfo(name = "productLineId")
    private Long tenantId;

    @ColumnInfo(name = "productLineName")
    private String tag;

    public Long getCreatedById() {
        return createdById;
    }

    public Long getUpdatedById() {
        return updatedById;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public String getTag() {
        return tag;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    public void setUpdatedById(Long updatedById) {
        this.updatedById = updatedById;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
