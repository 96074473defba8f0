/*
 * Contract for CatalogRecord rows tied to a header id, with per-header counts, lists and
 * single-item lookups as LiveData. replace is scoped to one header: it clears only that header's
 * rows before upserting the new ones.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.CatalogRecord;

import java.util.List;

@Dao
public abstract class ChamberDao {

  @Query("DELETE FROM chambers WHERE doctorId=:header")
  public abstract void deleteById(Long header);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<CatalogRecord> details);

  @Transaction
  public void replaceByParent(Long headerId, List<CatalogRecord> records){
    deleteById(headerId);
    insertAll(records);
  }

  @Query("SELECT COUNT(*) FROM chambers WHERE doctorId=:headerId")
  public abstract LiveData<Integer> countByParent(Long headerId);

  @Query("SELECT * FROM chambers WHERE doctorId=:headerId")
  public abstract LiveData<List<CatalogRecord>> getByParent(Long headerId);

  @Query("DELETE FROM chambers WHERE doctorId IN(:ids)")
  public abstract void deleteByIds(List<Long> ids);

  @Query("DELETE FROM chambers")
  public abstract void deleteAll();

  @Query("SELECT * FROM chambers WHERE id=:id")
  public abstract LiveData<CatalogRecord> getById(Long id);
}
