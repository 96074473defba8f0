/*
 * Saves and removes DoctorDataItem rows one at a time through the saved-doctor DAO, and exposes
 * them as LiveData, either one by id or all of them. save and deleteById each run on an io thread
 * and return before the write happens.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.DoctorDataItem;

import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ScheduleRepository {
    private static ScheduleRepository instance;
    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private ScheduleRepository(AppDatabase database) {
        this.database = database;
    }

    public static ScheduleRepository getInstance(AppDatabase database) {
        // The outer check skips the lock once an instance exists. The inner check, under the class
        // lock, keeps two racing threads from each building one. Later calls ignore the database.
        if (instance == null) { synchronized (ScheduleRepository.class) { if (instance == null) {
            instance = new ScheduleRepository(database);
        } } }
        return instance;
    }

    /**
     * Removes the row with this id. Only the id is passed; no other field is checked.
     */
    private static void deleteByIdInDb(Long id, AppDatabase db) { db.getSavedDoctorDao().deleteById(id); }

    private static void insertInDb(DoctorDataItem item, AppDatabase database)
    {database.getSavedDoctorDao().insert(item);}

    /**
     * Observes a single item by id. The LiveData re-emits when that row is inserted or deleted
     * through this repository.
     */
    public LiveData<DoctorDataItem> observeById(Long id)
    {return database.getSavedDoctorDao().findById(id);}

    public LiveData<List<DoctorDataItem>> observeAll()
    {return database.getSavedDoctorDao().findAll();}

    /**
     * Inserts one item. What happens when an item with the same key already exists is decided by
     * the DAO's insert.
     */
    @SuppressLint("CheckResult")
    public void save(DoctorDataItem item) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> insertInDb(item,db));
    }

    /**
     * Returns before the delete runs, so observers still see the row until the background write
     * completes.
     */
    @SuppressLint("CheckResult")
    public void deleteById(Long id) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> deleteByIdInDb(id,db));
    }

}
