/*
 * Data access contract for site_owner_types rows held as AccountRecord objects: a live list, bulk
 * insert and full delete; SiteOwnerTypeDaoImpl runs replaceAll inside one transaction.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.AccountRecord;

@Dao
public abstract class SiteOwnerTypeDao {
    @Query("SELECT * FROM site_owner_types")
    public abstract LiveData<List<AccountRecord>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<AccountRecord> serviceCategories);

    @Query("DELETE FROM site_owner_types")
    public abstract void deleteAll();

    // Clears the table, then inserts the given rows
    @Transaction
    public void replaceAll(List<AccountRecord> serviceCategories) {
        deleteAll();
        insert(serviceCategories);
    }
}
