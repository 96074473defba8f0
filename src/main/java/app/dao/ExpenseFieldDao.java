package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.FlaggedRecord;

import java.util.List;

/**
 * deleteAll() is the clearing step and upsertAll() the inserting step used by insertAll().
 */
@Dao
public abstract class ExpenseFieldDao {
  @Query("DELETE FROM expense_fields")
  public abstract void deleteAll();

  @Query("SELECT * FROM expense_fields WHERE expenseTypeId = :expenseTypeId")
  public abstract LiveData<List<FlaggedRecord>> getByParentId(Long expenseTypeId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void upsertAll(List<FlaggedRecord> fields);

  /**
   * Runs deleteAll() before upsertAll(). In ExpenseFieldDaoImpl, deleteAll() deletes every row, so reversing the calls
   * would erase the rows just written.
   */
  @Transaction
  public void insertAll(List<FlaggedRecord> fields) {
    deleteAll();
    upsertAll(fields);
  }
}
