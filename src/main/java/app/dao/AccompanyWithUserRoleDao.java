/*
 * Data access contract for ItemRecord rows: a live list of all rows, bulk insert and full delete;
 * replaceAll clears the table and then inserts, with no transaction of its own.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.ItemRecord;

@Dao
public abstract class AccompanyWithUserRoleDao {
    @Query("SELECT * FROM accompany_with_user_roles")
    public abstract LiveData<List<ItemRecord>> getAllLive();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void upsertAll(List<ItemRecord> ledgerTransactions);

    @Query("DELETE FROM accompany_with_user_roles")
    public abstract void deleteAll();

    // Clears the table, then inserts the given rows
    @Transaction
    public void insertAll(List<ItemRecord> ledgerTransactions) {
        deleteAll();
        upsertAll(ledgerTransactions);
    }
}
