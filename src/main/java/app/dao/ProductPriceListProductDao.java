/*
 * Contract for ItemDiscount rows read by key as LiveData; replace calls delete with no key before
 * upsert, so it clears every entry, not just one key's.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.ItemDiscount;

import java.util.List;

@Dao
public abstract class ProductPriceListProductDao {

  @Query("DELETE FROM product_price_list_products")
  public abstract void deleteAll();

  @Transaction
  public void replaceAll(List<ItemDiscount> entries) {
    deleteAll();
    insertAll(entries);
  }

  @Query("SELECT product_price_list_products.* FROM product_price_list_products LEFT JOIN product_price_lists ON product_price_list_products.productPriceListId = product_price_lists.id LEFT JOIN chemists ON product_price_lists.id = chemists.productPriceListId WHERE chemists.id = :key AND CAST(strftime('%s', 'now') * 1000 AS INTEGER) BETWEEN validFrom AND validTo")
  public abstract LiveData<List<ItemDiscount>> getByChemist(Long key);

  @Query("SELECT product_price_list_products.* FROM product_price_list_products LEFT JOIN product_price_lists ON product_price_list_products.productPriceListId = product_price_lists.id LEFT JOIN markets ON product_price_lists.id = markets.effectivePriceListId WHERE markets.id = :key AND CAST(strftime('%s', 'now') * 1000 AS INTEGER) BETWEEN validFrom AND validTo")
  public abstract LiveData<List<ItemDiscount>> getByMarket(Long key);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<ItemDiscount> entries);
}
