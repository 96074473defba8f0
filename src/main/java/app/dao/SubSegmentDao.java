/*
 * Abstract contract for AddressRecord rows read by an id list, whose replaceAll calls deleteAll
 * before insertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.AddressRecord;

import java.util.List;

/**
 * Room contract for sub_segments rows mapped to AddressRecord.
 */
@Dao
public abstract class SubSegmentDao {
    
    @Query("SELECT * FROM sub_segments WHERE segmentId IN (:ids) ORDER BY name ASC")
    public abstract LiveData<List<AddressRecord>> getBySegmentIds(List<Long> ids);

    /**
     * The plain insert: rows that clash on a key are overwritten, and other existing rows stay.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void replaceAll(List<AddressRecord> tags);

    @Query("DELETE FROM sub_segments")
    public abstract void deleteAll();

    /**
     * Clears the whole table, then inserts tags, all as one transaction, so a failed insert leaves
     * the earlier rows in place.
     */
    @Transaction
    public void insertAll(List<AddressRecord> tags) {
        deleteAll();
        replaceAll(tags);
    }

}
