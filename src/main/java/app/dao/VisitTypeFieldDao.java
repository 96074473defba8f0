/*
 * Contract for ChildItem rows read per type id; replace deletes all rows, not just one type's,
 * before upserting the list.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.ChildItem;

import java.util.List;

@Dao
public abstract class VisitTypeFieldDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void upsert(List<ChildItem> fields);

  @Transaction
  public void replace(List<ChildItem> fields){
    delete();
    upsert(fields);
  }

  @Query("SELECT * FROM visit_type_fields WHERE visitTypeId = :type_id ORDER BY sequence ASC")
  public abstract LiveData<List<ChildItem>> getAll(Long type_id);

  @Query("DELETE FROM visit_type_fields")
  public abstract void delete();

}
