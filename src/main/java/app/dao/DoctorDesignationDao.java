/*
 * Room contract over the doctor_designations table with ChamberItem rows, from which Room
 * generates the SQL. Writes overwrite rows that clash on a key, and reads arrive as LiveData that
 * refreshes when the table changes.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.ChamberItem;

import java.util.List;

@Dao
public abstract class DoctorDesignationDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<ChamberItem> designations);

  @Query("SELECT * FROM doctor_designations")
  public abstract LiveData<List<ChamberItem>> getAll();

  @Query("DELETE FROM doctor_designations")
  public abstract void deleteAll();
}
