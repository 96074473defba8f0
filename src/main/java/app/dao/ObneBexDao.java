package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.ContactTypeItem;

import java.util.List;

@Dao
public abstract class ObneBexDao {

    /**
     * Inserts a list of [ContactTypeItem].
     *
     * @param value the list to insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<ContactTypeItem> value);

    /**
     * Deletes all [ContactTypeItem].
     */
    @Query("DELETE FROM doctor_image_types")
    public abstract void deleteAll();

    /**
     * Replaces all [ContactTypeItem] with the given list.
     *
     * @param value the list to insert
     */
    @Transaction
    public void replaceAll(List<ContactTypeItem> value) {
        // Clearing must come first, or the new rows would be wiped as well. The override in
        // ObneBexDaoImpl wraps both steps in one transaction.
        deleteAll();
        insertAll(value);
    }

    /**
     * Retrieves a list of [ContactTypeItem].
     *
     * @return the list of [ContactTypeItem]
     */
    @Query("SELECT * FROM doctor_image_types")
    public abstract LiveData<List<ContactTypeItem>> getAll();
}
