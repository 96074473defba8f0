package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import app.distribution.RouteRecord;

import java.util.List;

@Dao
public abstract class SiteProductLineDao {
  @Query("DELETE FROM site_product_lines WHERE siteId = :boxId")
  public abstract void deleteByOwnerId(Long boxId);

  @Query("DELETE FROM site_product_lines")
  public abstract void deleteAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<RouteRecord> target);

  /**
   * Removes every row for boxId before inserting target, so an empty target clears that owner.
   */
  @Transaction
  public void replaceByOwnerId(Long boxId, List<RouteRecord> target) {
    deleteByOwnerId(boxId);
    insertAll(target);
  }

  @Transaction
  public void replaceAll(List<RouteRecord> target) {
    deleteAll();
    insertAll(target);
  }
}
