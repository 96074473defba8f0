package app.distribution;

/**
 * Ids of the row's creator, its last updater and its tenant, plus a tag. All ids are nullable and
 * unchecked.
 */
public class AuditTrail {

    private Long rowId;

    private Long createdById;

    private Long updatedById;

    private Long tenantId;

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
