/*
 * Data access contract for expense_types rows held as ToggleRecord objects: a live list of all
 * rows, bulk insert and full delete, which replaceAll chains; ExpenseTypeDaoImpl wraps that pair
 * in one transaction.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.ToggleRecord;

@Dao
public abstract class ExpenseTypeDao {
    @Query("SELECT * FROM expense_types")
    public abstract LiveData<List<ToggleRecord>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<ToggleRecord> serviceCategories);

    @Query("DELETE FROM expense_types")
    public abstract void deleteAll();

    // Clears the table, then inserts the given rows
    @Transaction
    public void replaceAll(List<ToggleRecord> serviceCategories) {
        deleteAll();
        insert(serviceCategories);
    }
}
