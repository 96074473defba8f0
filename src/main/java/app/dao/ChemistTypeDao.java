package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.OrderLink;

@Dao
public abstract class ChemistTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<OrderLink> items);

    @Query("DELETE FROM chemist_types")
    public abstract void deleteAll();

    @Query("SELECT * FROM chemist_types")
    public abstract LiveData<List<OrderLink>> getAll();

    /**
     * Deleting after inserting would wipe the new rows. An empty list empties the table.
     */
    @Transaction
    public void replaceAll(List<OrderLink> items){
        deleteAll();
        insertAll(items);
    }
}
