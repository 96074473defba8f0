/*
 * Data access contract for RouteStep rows: live lists by key, by group key, or of every row, plus
 * bulk insert and full delete. replaceAll deletes before inserting, so no earlier rows remain once
 * both steps succeed.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.RouteStep;

@Dao
public abstract class UserRoleDao {
    @Query("SELECT * FROM user_roles where rank>:key ORDER BY name ASC")
    public abstract LiveData<List<RouteStep>> getAboveRankLive(int key);

    @Query("SELECT * FROM user_roles where rank>:groupKey ORDER BY rank ASC;")
    public abstract LiveData<List<RouteStep>> getAboveRankOrderedLive(int groupKey);

    @Query("SELECT * FROM user_roles ORDER BY name ASC")
    public abstract LiveData<List<RouteStep>> getAllLive();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void upsertAll(List<RouteStep> ledgerTransactions);

    @Query("DELETE FROM user_roles")
    public abstract void deleteAll();

    // Clears the table, then inserts the given rows
    @Transaction
    public void insertAll(List<RouteStep> ledgerTransactions) {
        deleteAll();
        upsertAll(ledgerTransactions);
    }
}
