package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.Salesperson;

import java.util.List;

@Dao
public abstract class CompetitorDao {
  @Query("SELECT * FROM competitor")
  public abstract LiveData<List<Salesperson>> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<Salesperson> salesperson);

  @Query("DELETE FROM competitor")
  public abstract void deleteAll();

  /**
   * Order matters: deleteAll runs first, so an empty newItems clears every row.
   */
  @Transaction
  public void replaceAll(List<Salesperson> newItems) {
    deleteAll();
    insertAll(newItems);
  }
}
