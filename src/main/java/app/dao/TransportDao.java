package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.RegionRef;

import java.util.List;

@Dao
public abstract class TransportDao {

    /**
     * Deletes first, so an empty list leaves the table empty.
     */
    @Transaction
    public void replaceAll(List<RegionRef> items) {

        deleteAll();

        insert(items);
    }

    @Query("DELETE FROM transports")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<RegionRef> items);

    @Query("SELECT * FROM transports")
    public abstract LiveData<List<RegionRef>> getAll();
}
