/*
 * Room access to chemist_markets, holding InvoiceRecord rows keyed to a parent chemistId. Writes
 * are a bulk upsert, a per-parent delete, a full wipe, or a transactional swap of one parent's
 * rows. Reads are observed per parent or through a query built by the caller.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import app.distribution.InvoiceRecord;

@Dao
public abstract class ChemistMarketDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<InvoiceRecord> conveyance);


    @Query("DELETE FROM chemist_markets WHERE chemistId = :chemistId")
    public abstract void deleteByParentId(Long chemistId);

    @Query("DELETE FROM chemist_markets")
    public abstract void deleteAll();

    // Replaces all markets of one chemist in a single transaction.
    @Transaction
    public void replaceForParent(Long chemistId, List<InvoiceRecord> list) {
        // Deleting first drops rows missing from the new list. If insertAll throws, the
        // transaction rolls back and the old rows stay.
        deleteByParentId(chemistId);
        insertAll(list);
    }

    /**
     * Because the comparison uses =, a null id matches no rows.
     */
    @Query("SELECT * FROM chemist_markets WHERE chemistId=:caseNoteId")
    public abstract LiveData<List<InvoiceRecord>> getByParentId(Long caseNoteId);

    // Caller-built query, observed on the chemist_markets table.
    @Transaction
    @RawQuery(observedEntities = {InvoiceRecord.class})
    public abstract LiveData<List<InvoiceRecord>> getByQuery(SupportSQLiteQuery query);
}
