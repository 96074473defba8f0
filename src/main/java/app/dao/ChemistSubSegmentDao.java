/*
 * Room data access for chemist_sub_segments: one chemist's rows are read as observable LiveData,
 * and can be swapped for a new list in a single transaction.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.InventoryRecord;

import java.util.List;

@Dao
public abstract class ChemistSubSegmentDao {

    @Query("DELETE FROM chemist_sub_segments WHERE chemistId = :chemistId")
    public abstract void deleteByChemist(Long chemistId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<InventoryRecord> productLines);

    @Query("SELECT * FROM chemist_sub_segments WHERE chemistId=:chemistId")
    public abstract LiveData<List<InventoryRecord>> findByChemist(Long chemistId);

    @Query("DELETE FROM chemist_sub_segments")
    public abstract void deleteAll();

    @Transaction
    public void replaceByChemist(Long chemistId, List<InventoryRecord> productLines) {
        deleteByChemist(chemistId);
        insertAll(productLines);
    }
}
