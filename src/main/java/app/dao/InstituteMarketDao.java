/*
 * Access contract for SensorRecord rows grouped by a header id and observed as open or closed
 * lists. The two replace overloads differ in scope: one clears only one header's rows before
 * upsert, while the other empties everything before upsertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.SensorRecord;

import java.util.List;

@Dao
public abstract class InstituteMarketDao {

  @Query("DELETE FROM institute_markets WHERE instituteId = :headerId")
  public abstract void deleteByInstituteId(Long headerId);

  @Query("DELETE FROM institute_markets")
  public abstract void deleteAll();

  @Transaction
  public void replaceByInstitute(Long headerId, List<SensorRecord> visits) {
    this.deleteByInstituteId(headerId);
    insertAll(visits);
  }

  @Transaction
  public void replaceAll(List<SensorRecord> visits) {
    this.deleteAll();
    insertOrReplaceAll(visits);
  }

  @Query("SELECT * FROM institute_markets WHERE instituteId=:headerId")
  public abstract LiveData<List<SensorRecord>> getMarketsByInstitute(Long headerId);

  @Query("SELECT * FROM institute_markets WHERE instituteId=:headerId AND marketId IN (Select m.id from markets m) ")
  public abstract LiveData<List<SensorRecord>> getInstituteMarketsWithMarkets(Long headerId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<SensorRecord> visits);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertOrReplaceAll(List<SensorRecord> visits);
}
