/*
 * Abstract contract for SettingRecord rows, whose replaceAll calls deleteAll before insertAll in
 * that order.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.SettingRecord;

import java.util.List;

@Dao
public abstract class InvoiceTypeDao {
    
    @Query("SELECT * FROM invoice_types")
    public abstract LiveData<List<SettingRecord>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<SettingRecord> records);

    @Query("DELETE FROM invoice_types")
    public abstract void deleteAll();

    @Transaction
    public void replaceAll(List<SettingRecord> records) {
        deleteAll();
        insertAll(records);
    }
}
