/*
 * Stores SessionFlags rows in the contact_types table through Room, where replaceAll empties and
 * refills the table inside one transaction so the swap commits as a unit.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.SessionFlags;

import java.util.List;

@Dao
public abstract class ContactTypeDao {
  /**
   * A row whose primary key already exists is overwritten instead of making the insert fail.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertItems(List<SessionFlags> items);

  @Query("SELECT * FROM contact_types")
  public abstract LiveData<List<SessionFlags>> getAll();

  @Query("DELETE FROM contact_types")
  public abstract void deleteAll();

  /**
   * Always runs deleteAll() before insertItems(items), so the rows from insertItems() are the last written.
   */
  @Transaction
  public void replaceAll(List<SessionFlags> items) {
    deleteAll();
    insertItems(items);
  }
}
