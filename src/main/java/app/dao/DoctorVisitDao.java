/*
 * Room data access for the doctor_visits table, mapped to TripRecord, with all rows read as
 * observable LiveData (highest __id first) and direct insert and delete.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.TripRecord;

import java.util.List;

@Dao
public abstract class DoctorVisitDao {
  @Query("SELECT * FROM doctor_visits ORDER BY __id DESC")
  public abstract LiveData<List<TripRecord>> getAll();

  /**
   * On a key conflict, the existing row is replaced rather than failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(TripRecord response);

  @Query("DELETE FROM doctor_visits where __id == :id")
  public abstract void deleteById(Long id);
}
