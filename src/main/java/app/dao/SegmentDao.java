package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.AttachmentItem;

@Dao
public abstract class SegmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<AttachmentItem> items);

    @Query("DELETE FROM segments")
    public abstract void deleteAll();

    @Query("SELECT * FROM segments WHERE forDoctor = 1")
    public abstract LiveData<List<AttachmentItem>> getAllSorted();

    @Query("SELECT * FROM segments WHERE forChemist = 1")
    public abstract LiveData<List<AttachmentItem>> getAll();

    /**
     * Deletes first so the new rows survive. If insertAll throws, nothing here restores the
     * deleted rows.
     */
    @Transaction
    public void replaceAll(List<AttachmentItem> items){
        deleteAll();
        insertAll(items);
    }
}
