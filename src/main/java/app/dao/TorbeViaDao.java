/*
 * Room access to call_plan: a bulk upsert of Amount rows, a full wipe, and an observable read
 * ordered by id.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.distribution.Amount;

@Dao
public abstract class TorbeViaDao {

    /**
     * REPLACE overwrites stored rows whose key clashes with an incoming Amount.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Amount> rows);

    @Query("SELECT * FROM sales_centers")
    public abstract LiveData<List<Amount>> observeAll();
    @Query("DELETE FROM sales_centers")
    public abstract void deleteAll();
}
