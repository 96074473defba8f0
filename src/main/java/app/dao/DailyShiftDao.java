/*
 * Data access contract for daily_shifts rows held as UserProfile objects; DailyShiftDaoImpl
 * supplies the SQL and wraps replaceAll in one transaction.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.UserProfile;

@Dao
public abstract class DailyShiftDao {
    @Query("SELECT * FROM daily_shifts")
    public abstract LiveData<List<UserProfile>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<UserProfile> schedules);

    @Query("DELETE FROM daily_shifts")
    public abstract void deleteAll();

    // Clears the table, then inserts the given rows
    @Transaction
    public void replaceAll(List<UserProfile> schedules) {
        deleteAll();
        insert(schedules);
    }
}
