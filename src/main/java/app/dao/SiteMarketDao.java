/*
 * Writes MetricRecord rows to the site_markets table through Room; mayReplace swaps the rows of
 * one siteId and replaceAll swaps the whole table, each as one delete-then-insert transaction.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import app.distribution.MetricRecord;

import java.util.List;

@Dao
public abstract class SiteMarketDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(List<MetricRecord> rows);

  /**
   * Only rows whose siteId equals the argument are removed.
   */
  @Query("DELETE FROM site_markets WHERE siteId = :localVisitId")
  public abstract void clear(Long localVisitId);

  @Query("DELETE FROM site_markets")
  public abstract void clear();

  /**
   * The order is fixed: clear(localVisitId) always runs before insert(rows), and replaceAll does the same with clear().
   */
  @Transaction
  public void mayReplace(Long localVisitId, List<MetricRecord> rows) {
    // An empty rows list leaves this site with no rows at all.
    clear(localVisitId);
    insert(rows);
  }

  @Transaction
  public void replaceAll(List<MetricRecord> rows) {
    clear();
    insert(rows);
  }
}
