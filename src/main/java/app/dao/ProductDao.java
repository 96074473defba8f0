/*
 * Declares the Room queries over the products table, each reading CustomerProfile rows. Most reads
 * filter on a flag column equal to 1 (availableForOrder, commercial, gift, journal, ppm or
 * sample). The ByBrandIds variants also require productBrandId to be in the given list and sort by
 * name. Reads return LiveData that refreshes when the queried tables change; insertAll inserts or
 * replaces rows, and deleteAll clears the table.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.CustomerProfile;

import java.util.List;

@Dao
public abstract class ProductDao {
  @Query("DELETE FROM products")
  public abstract void deleteAll();

  @Query("SELECT * FROM products WHERE id=:id")
  public abstract LiveData<CustomerProfile> getByIdLive(Long id);

  /**
   * Both flags must equal 1, so a product with either flag at 0 or NULL is left out.
   */
  @Query("SELECT * FROM products WHERE availableForOrder = 1 AND commercial = 1")
  public abstract LiveData<List<CustomerProfile>> findAvailableForOrder();

  @Query("SELECT * FROM products WHERE commercial = 1")
  public abstract LiveData<List<CustomerProfile>> findCommercial();

  @Query("SELECT * FROM products WHERE gift = 1")
  public abstract LiveData<List<CustomerProfile>> findGift();

  @Query("SELECT * FROM products WHERE journal = 1")
  public abstract LiveData<List<CustomerProfile>> findJournal();

  @Query("SELECT * FROM products WHERE ppm = 1")
  public abstract LiveData<List<CustomerProfile>> findPpm();

  @Query("SELECT * FROM products WHERE sample = 1")
  public abstract LiveData<List<CustomerProfile>> findSample();

  /**
   * Each id in brandIds becomes its own placeholder, and matches are sorted by name, ascending.
   */
  @Query("SELECT * FROM products WHERE gift = 1 AND productBrandId IN (:brandIds) ORDER BY name ASC")
  public abstract LiveData<List<CustomerProfile>> findGiftByBrandIds(List<Long> brandIds);

  @Query("SELECT * FROM products WHERE journal = 1 AND productBrandId IN (:brandIds) ORDER BY name ASC")
  public abstract LiveData<List<CustomerProfile>> findJournalByBrandIds(List<Long> brandIds);

  @Query("SELECT * FROM products WHERE ppm = 1 AND productBrandId IN (:brandIds) ORDER BY name ASC")
  public abstract LiveData<List<CustomerProfile>> findPpmByBrandIds(List<Long> brandIds);

  @Query("SELECT * FROM products WHERE sample = 1 AND productBrandId IN (:brandIds) ORDER BY name ASC")
  public abstract LiveData<List<CustomerProfile>> findSampleByBrandIds(List<Long> brandIds);

  /**
   * The code and id lookups return a single profile rather than a list.
   */
  @Query("SELECT * FROM products WHERE code=:code")
  public abstract LiveData<CustomerProfile> findByCode(String code);

  /**
   * Joins products to product_brands, then to product_brand_product_lines, then to
   * chemist_product_lines. The WHERE test on chemist_product_lines.chemistId keeps only products
   * linked to that chemist through some product line, and a product reached through two matching
   * lines appears twice.
   */
  @Query("SELECT products.* FROM products LEFT JOIN product_brands ON products.productBrandId = product_brands.id LEFT JOIN product_brand_product_lines ON product_brands.id = product_brand_product_lines.productBrandId LEFT JOIN chemist_product_lines ON product_brand_product_lines.productLineId = chemist_product_lines.productLineId WHERE products.commercial = 1 AND products.availableForOrder = 1 AND chemist_product_lines.chemistId = :chemistId")
  public abstract LiveData<List<CustomerProfile>> findCommercialByChemistId(Long chemistId);

  @Query("SELECT * FROM products WHERE id IN (:ids)")
  public abstract LiveData<List<CustomerProfile>> findByIds(List<Long> ids);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<CustomerProfile> products);
}
