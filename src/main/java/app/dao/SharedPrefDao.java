package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.LabelEntry;

import java.util.List;

@Dao
public abstract class SharedPrefDao {
  @Query("SELECT * FROM shared_pref_table WHERE `key`==:key")
  public abstract LiveData<LabelEntry> getByKey(String key);

  @Query("SELECT * FROM shared_pref_table WHERE `key`==:key")
  public abstract LiveData<List<LabelEntry>> getAllByKey(String key);

  @Query("SELECT * FROM shared_pref_table")
  public abstract LiveData<List<LabelEntry>> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(LabelEntry inputs);

  @Query("DELETE FROM shared_pref_table where `key` == :key")
  public abstract void deleteByKey(String key);

  /**
   * Nothing here joins the two calls, so if insert throws, rows for the key are already gone. The
   * key inside inputs is not checked against key.
   */
  @Transaction
  public void put(String key, LabelEntry inputs) {
    deleteByKey(key);
    insert(inputs);
  }
}
