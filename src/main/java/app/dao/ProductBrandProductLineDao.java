/*
 * Write-only contract for AuditTrail rows: bulk insert and delete all, nothing to read.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import java.util.List;

import app.distribution.AuditTrail;

@Dao
public abstract class ProductBrandProductLineDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<AuditTrail> serviceCategories);

    @Query("DELETE FROM product_brand_product_lines")
    public abstract void deleteAll();
}
