/*
 * Write-only contract for AuditTrail rows: bulk insert and delete all, nothing to read.
 */
package app.dao;

import java.util.List;

import app.distribution.AuditTrail;

public abstract class ProductBrandProductLineDao {

    public abstract void insert(List<AuditTrail> serviceCategories);

    public abstract void deleteAll();
}
