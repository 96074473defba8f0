package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.CustomerRef;

@Dao
public abstract class SolteTorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<CustomerRef> items);

    @Query("DELETE FROM tour_purposes")
    public abstract void deleteAll();

    @Query("SELECT * FROM tour_purposes")
    public abstract LiveData<List<CustomerRef>> getAll();

    /**
     * Deleting after inserting would wipe the new rows. An empty list empties the table.
     */
    @Transaction
    public void replaceAll(List<CustomerRef> items){
        deleteAll();
        insertAll(items);
    }

}
