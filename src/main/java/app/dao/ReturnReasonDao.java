/*
 * Abstract contract for ReturnReasonModel rows, whose replaceAll calls deleteAll and then inserts
 * the given list.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.ReturnReasonModel;

import java.util.List;

@Dao
public abstract class ReturnReasonDao {
    
    @Query("SELECT * FROM return_reason")
    public abstract LiveData<List<ReturnReasonModel>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<ReturnReasonModel> tags);

    @Query("DELETE FROM return_reason")
    public abstract void deleteAll();

    @Transaction
    public void replaceAll(List<ReturnReasonModel> tags) {
        deleteAll();
        insertAll(tags);
    }

}
