/*
 * Contract for Lookup rows: clear them all, observe them all as LiveData, or upsert a list.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.Lookup;

import java.util.List;

/**
 * Data access for Lookup records: insert one, read all, or delete one by local id.
 */
@Dao
public interface LookupDao {

  @Query("DELETE FROM rx_survey")
  public abstract void delete();

  @Query("SELECT * FROM rx_survey ORDER BY calendar DESC")
  public abstract LiveData<List<Lookup>> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void upsert(List<Lookup> records);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(Lookup lookup);

  @Query("DELETE FROM rx_survey WHERE __id=:localId")
  void deleteById(Long localId);
}
