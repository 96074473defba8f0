package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.WarehouseRef;

import java.util.List;

@Dao
public abstract class TourTypeDao {
  @Query("SELECT * FROM tour_types")
  public abstract LiveData<List<WarehouseRef>> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<WarehouseRef> brandIds);

  @Query("DELETE FROM tour_types")
  public abstract void deleteAll();

  /**
   * Deletes before inserting, so an empty list leaves the table empty. A failing insert does the
   * same.
   */
  @Transaction
  public void replaceAll(List<WarehouseRef> newBrandIds) {
    deleteAll();
    insertAll(newBrandIds);
  }
}
