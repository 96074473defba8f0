package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.ProductCatalogItem;

import java.util.List;

@Dao
public interface PrescriptionDao {
  @Query("SELECT * FROM prescriptions ORDER BY calendar DESC")
  LiveData<List<ProductCatalogItem>> getAll();
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(ProductCatalogItem order);
  /**
   * The product id is a boxed Long, so null can reach implementations.
   */
  @Query("DELETE FROM prescriptions WHERE __id=:productId")
  void deleteById(Long productId);
}
