/*
 * Declares the Room queries for the `doctor_visit_types` table of GroupRecord rows, plus one
 * operation that swaps out the table's whole contents.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.GroupRecord;

import java.util.List;

@Dao
public abstract class GalraToDao {

    @Transaction
    public void replaceAll(List<GroupRecord> items) {

        // Deleting first makes the list the table's entire contents; doing it the other way round
        // would erase the rows just inserted.
        deleteAll();

        insert(items);
    }

    @Query("DELETE FROM doctor_visit_types")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<GroupRecord> items);

    @Query("SELECT * FROM doctor_visit_types")
    public abstract LiveData<List<GroupRecord>> getAll();
}
