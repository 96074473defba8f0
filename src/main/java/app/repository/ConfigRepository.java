/*
 * Key-value store of LabelEntry rows kept through the shared-pref DAO. save writes an entry under
 * its own key and deleteByKey removes rows by key, both on an io thread. The observe methods read
 * one key's rows, all rows, or a single entry as LiveData.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.LabelEntry;

import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ConfigRepository {

    private static ConfigRepository instance;
    private AppDatabase database;

    // Private constructor (Singleton pattern)
    private ConfigRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static ConfigRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls return it and ignore the database
        // passed in.
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                if (instance == null) {
                    instance = new ConfigRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * The key comes from the entry itself, so the row is stored under whatever getKey returns at
     * write time.
     */
    private static void writeInDb(LabelEntry labelEntry, AppDatabase db )
    { db.getSharedPrefDao().put(labelEntry.getKey(),labelEntry); }

    private static void deleteByKeyInDb(String key, AppDatabase db )
    { db.getSharedPrefDao().deleteByKey(key); }

    /**
     * Returns a list for the key, whereas observeOne yields a single entry for its label.
     */
    public LiveData<List<LabelEntry>> observeByKey(String key)
    { return database.getSharedPrefDao().getAllByKey(key); }

    public LiveData<List<LabelEntry>> observeAll()
    { return database.getSharedPrefDao().getAll(); }

    public LiveData<LabelEntry> observeOne(String label)
    { return database.getSharedPrefDao().getByKey(label); }

    @SuppressLint("CheckResult")
    public void save(LabelEntry labelEntry) {
        // A null entry is dropped before any background work is scheduled, because writeInDb reads
        // the entry's key.
        if(labelEntry == null) return;
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeInDb(labelEntry,db));
    }

    /**
     * The key is passed straight to the DAO. Nothing is checked here, including whether any row
     * has that key.
     */
    @SuppressLint("CheckResult")
    public void deleteByKey(String key) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> deleteByKeyInDb(key,db));
    }

}
