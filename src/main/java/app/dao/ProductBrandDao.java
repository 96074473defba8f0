/*
 * Declares the Room operations on product_brands, whose bodies are in ProductBrandDaoImpl:
 * insertAll replaces any row that collides on a key, getAll and getCommercial return observed
 * lists, and deleteAll empties the table.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.TorbeViaFlag;

import java.util.List;

@Dao
public abstract class ProductBrandDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<TorbeViaFlag> brands);

  @Query("SELECT * FROM product_brands")
  public abstract LiveData<List<TorbeViaFlag>> getAll();

  /**
   * In ProductBrandDaoImpl, getCommercial() returns only rows whose commercial column equals 1.
   */
  @Query("SELECT *FROM product_brands WHERE commercial=1")
  public abstract LiveData<List<TorbeViaFlag>> getCommercial();

  @Query("DELETE FROM product_brands")
  public abstract void deleteAll();
}
