/*
 * Room DAO contract for the institutes table of OrderRecord rows: deletes by id or in full, live
 * reads of one row or all rows, and inserts that replace conflicting rows. replaceById and
 * replaceAll chain a delete with an insert under @Transaction, so each pair commits or rolls back
 * together.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.OrderRecord;

import java.util.List;

@Dao
public abstract class InstituteDao {
  @Query("DELETE FROM institutes")
  public abstract void deleteAll();

  @Query("DELETE FROM institutes WHERE id = :id")
  public abstract void deleteById(Long id);

  @Query("SELECT * FROM institutes WHERE id=:id")
  public abstract LiveData<OrderRecord> getByIdLive(Long id);

  @Query("SELECT * FROM institutes")
  public abstract LiveData<List<OrderRecord>> getAllLive();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void upsertAll(List<OrderRecord> items);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(OrderRecord target);

  /**
   * A null id deletes nothing, since id = NULL is never true in SQL, yet target is still inserted.
   */
  @Transaction
  public void replaceById(Long id, OrderRecord target) {
    deleteById(id);
    insert(target);
  }

  @Transaction
  public void replaceAll(List<OrderRecord> items) {
    deleteAll();
    upsertAll(items);
  }
}
