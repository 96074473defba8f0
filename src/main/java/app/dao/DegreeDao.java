/*
 * Room DAO contract for the degrees table of TerritoryRef rows: clear every row, insert a list
 * with conflicting rows replaced, and observe all rows as LiveData.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.TerritoryRef;

import java.util.List;

@Dao
public abstract class DegreeDao {
  @Query("DELETE FROM degrees")
  public abstract void deleteAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<TerritoryRef> degrees);

  @Query("SELECT * FROM degrees")
  public abstract LiveData<List<TerritoryRef>> getAllLive();
}
