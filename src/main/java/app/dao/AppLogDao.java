package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.distribution.EventRecord;

import java.util.List;

@Dao
public abstract class AppLogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void upsert(EventRecord record);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void upsert(List<EventRecord> records);

    /**
     * Parameter order is limit, then offset. Swapping them at a call site reads a different page.
     */
    @Query("SELECT * FROM appLog ORDER BY timeOfLog ASC LIMIT :limit OFFSET :offset")
    public abstract List<EventRecord> getRecords(int limit, int offset);

    @Query("DELETE FROM appLog WHERE id IN (:ids)")
    public abstract void delete(List<Long> ids);

    @Query("DELETE FROM appLog WHERE timeOfLog < :id")
    public abstract int delete(long id);


}
