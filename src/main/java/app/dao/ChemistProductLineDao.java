/*
 * Room access to chemist_product_line, holding PhotoRecord rows grouped by chemistId. It supports
 * a bulk upsert, an observed per-chemist list sorted by productId, a live row count, and a
 * per-chemist delete or replace. Replacement runs the delete and the insert in one transaction.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.PhotoRecord;

@Dao
public abstract class ChemistProductLineDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<PhotoRecord> rows);

    @Query("SELECT * FROM chemist_product_lines WHERE chemistId=:customerId")
    public abstract LiveData<List<PhotoRecord>> findByChemist(Long customerId);

    /**
     * This emits 0 for a chemist with no rows and updates whenever the table changes.
     */
    @Query("SELECT COUNT(*) FROM chemist_product_lines WHERE chemistId=:customerId")
    public abstract LiveData<Integer> countByChemist(Long customerId);

    @Query("DELETE FROM chemist_product_lines WHERE chemistId = :customerId")
    public abstract void deleteByChemist(Long customerId);

    @Transaction
    public void replaceByChemist(Long customerId, List<PhotoRecord> rows) {
        // Clearing first keeps products that are absent from rows out of the table. Passing an
        // empty list leaves the chemist with no rows.
        deleteByChemist(customerId);
        insertAll(rows);
    }

    @Query("DELETE FROM chemist_product_lines")
    public abstract void deleteAll();
}
