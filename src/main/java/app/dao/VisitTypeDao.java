package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.CustomerStatus;

import java.util.List;

@Dao
public abstract class VisitTypeDao {

  @Query("SELECT * FROM visit_types WHERE customerRequired == 1")
  public abstract LiveData<List<CustomerStatus>> getSecondLive();

  @Query("SELECT * FROM visit_types WHERE siteRequired == 1")
  public abstract LiveData<List<CustomerStatus>> getThirdLive();

  @Query("SELECT * FROM visit_types")
  public abstract LiveData<List<CustomerStatus>> getAllLive();

  @Query("DELETE FROM visit_types")
  public abstract void deleteAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void upsertAll(List<CustomerStatus> batches);

  /**
   * This replaces the table: every existing row is deleted before batches are written, so an empty
   * list leaves it empty.
   */
  @Transaction
  public void insertAll(List<CustomerStatus> batches) {
    deleteAll();
    upsertAll(batches);
  }
}
