/*
 * Room contract for the markets table with ShipmentRecord rows, from which Room generates the
 * implementation. Reads of all rows, by rank and parent, or by the table's top rank and an id list
 * come back as LiveData. getById reads one row synchronously and returns null when none matches.
 * Both inserts overwrite rows that clash on a key.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.ShipmentRecord;

import java.util.List;

@Dao
public abstract class MarketDao {
  @Query("SELECT * FROM markets")
  public abstract LiveData<List<ShipmentRecord>> getAll();

  @Query("SELECT * FROM markets WHERE rank=:rank AND (:parentMarketId IS NULL OR parentMarketId=:parentMarketId)")
  public abstract LiveData<List<ShipmentRecord>> getByRankAndParent(Integer rank,
      Long parentMarketId);

  @Query("SELECT * FROM markets WHERE id=:id")
  public abstract ShipmentRecord getById(Long id);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<ShipmentRecord> areas);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(ShipmentRecord area);

  @Query("DELETE FROM markets")
  public abstract void deleteAll();

  /**
   * areaId is matched as a whole id within allMarketIdList, at the highest rank only; an empty
   * areaId matches every list.
   */
  @Query("SELECT * FROM markets WHERE rank = (SELECT MAX(rank) FROM markets) AND (',' || allMarketIdList || ',') LIKE (CASE :areaId WHEN '' THEN '%' ELSE '%,' || :areaId || ',%' END) ")
  public abstract LiveData<List<ShipmentRecord>> getByAllMarketId(String areaId);
}
