/*
 * Abstract contract for TagRecord rows, whose replaceAll calls deleteAll first and then insertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.TagRecord;

import java.util.List;

@Dao
public abstract class ChamberTypeDao {
    
    @Query("SELECT * FROM chamber_types")
    public abstract LiveData<List<TagRecord>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void replaceAll(List<TagRecord> tags);

    @Query("DELETE FROM chamber_types")
    public abstract void deleteAll();

    @Transaction
    public void insertAll(List<TagRecord> tags) {
        deleteAll();
        replaceAll(tags);
    }

}
