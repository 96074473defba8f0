package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.LinkRecord;

import java.util.List;

@Dao
public abstract class AllowedPromotionTypeDao {
  @Query("DELETE FROM allowed_promotion_types")
  public abstract void deleteAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void upsertAll(List<LinkRecord> stocks);

  /**
   * This replaces the table: all rows are deleted before stocks are written.
   */
  @Transaction
  public void insertAll(List<LinkRecord> stocks) {
    deleteAll();
    upsertAll(stocks);
  }

  @Query("SELECT COUNT(*) FROM allowed_promotion_types WHERE name=:name")
  public abstract LiveData<Integer> countByName(String name);
}
