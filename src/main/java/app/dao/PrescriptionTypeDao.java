/*
 * Declares the Room queries for the `prescription_types` table of RouteHeader rows, plus one
 * operation that replaces all of the table's contents at once.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.RouteHeader;

import java.util.List;

@Dao
public abstract class PrescriptionTypeDao {

    @Transaction
    public void replaceAll(List<RouteHeader> items) {

        // The delete must come before the insert so only the given list remains; reversing the two
        // would wipe the new rows along with the old ones.
        deleteAll();

        insert(items);
    }

    @Query("DELETE FROM prescription_types")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<RouteHeader> items);

    @Query("SELECT * FROM prescription_types")
    public abstract LiveData<List<RouteHeader>> getAll();
}
