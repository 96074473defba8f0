/*
 * Access contract for GalvaNixModel rows whose one concrete step, replace, calls delete and
 * then upsert, so the given list supersedes everything stored.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.GalvaNixModel;

import java.util.List;

@Dao
public abstract class GalvaNixDao {

  @Query("DELETE FROM doctor_categories")
  public abstract void delete();

  @Transaction
  public void replace(List<GalvaNixModel> categories) {
    delete();
    upsert(categories);
  }

  @Query("SELECT * FROM doctor_categories")
  public abstract LiveData<List<GalvaNixModel>> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void upsert(List<GalvaNixModel> categories);
}
