/*
 * Data access contract for daily_shifts rows held as UserProfile objects; DailyShiftDaoImpl
 * supplies the SQL and wraps replaceAll in one transaction.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.distribution.UserProfile;

public abstract class DailyShiftDao {
    public abstract LiveData<List<UserProfile>> getAll();

    public abstract void insert(List<UserProfile> schedules);

    public abstract void deleteAll();

    // Clears the table, then inserts the given rows
    public void replaceAll(List<UserProfile> schedules) {
        deleteAll();
        insert(schedules);
    }
}
