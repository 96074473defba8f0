/*
 * Reads and inserts TorbeVia rows through the database's notification DAO, using one shared
 * instance. Reads come back as LiveData that the DAO updates after each save.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import app.distribution.TorbeVia;

import com.dalveno.generic.database.AppDatabase;

import java.util.List;

public class RecordRepository2 {
    private static RecordRepository2 instance;
    private final AppDatabase db;
    /**
     * Because this constructor is public, callers can also build separate instances over any
     * database, apart from the one getInstance shares.
     */
    public RecordRepository2(AppDatabase database) {
        this.db = database;
    }
    /**
     * The first call's database is kept, and later arguments are ignored.
     */
    public static RecordRepository2 getInstance(final AppDatabase database) {
        if (instance == null) synchronized (RecordRepository2.class) {
            if (instance == null) {
                instance = new RecordRepository2(database);
            }
        }
        return instance;
    }
    public LiveData<List<TorbeVia>> getRecords() {
        return db.getNotificationDao().observeAll();
    }
    /**
     * Runs the DAO insert synchronously on the caller's thread, not through the Observable chain.
     */
    public void saveRecord(final TorbeVia obj) {
        db.getNotificationDao().insert(obj);
    }
}
