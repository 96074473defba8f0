/*
 * Contract for ContactRecord rows; replace runs delete and then upsert, so the stored set becomes
 * exactly the given list.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.ContactRecord;

import java.util.List;

@Dao
public abstract class SiteTypeDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void upsert(List<ContactRecord> types);

  @Transaction
  public void replace(List<ContactRecord> files){
    delete();
    upsert(files);
  }

  @Query("SELECT * FROM site_types")
  public abstract LiveData<List<ContactRecord>> getAll();

  @Query("DELETE FROM site_types")
  public abstract void delete();

}
