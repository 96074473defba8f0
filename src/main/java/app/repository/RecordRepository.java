/*
 * Inserts and deletes single CustomerVisitPlan rows through getOrderDao and exposes all of them
 * via findAll as LiveData. Each write is scheduled separately on the io scheduler and returns at
 * once, so an insert followed by a delete from the caller can reach the database in either order.
 * One instance is shared, tied to the first database given.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.CustomerVisitPlan;

import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class RecordRepository {

    private static RecordRepository instance = null;

    private final AppDatabase database;

    private RecordRepository(final AppDatabase database) {
        this.database = database;
    }

    /**
     * Later getInstance calls ignore their argument and return the first instance.
     */
    public static RecordRepository getInstance(final AppDatabase database) {
        if (instance == null) {
            synchronized (RecordRepository.class) {
                if (instance == null) {
                    instance = new RecordRepository(database);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void insert(final CustomerVisitPlan record) {
        Observable.just(database).subscribeOn(Schedulers.io()).subscribe(database -> insertInDatabase(record, database));
    }

    private static void insertInDatabase(final CustomerVisitPlan record, final AppDatabase database) {
        database.getOrderDao().insert(record);
    }

    @SuppressLint("CheckResult")
    public void delete(final Long id) {
        // The id is captured and passed to deleteById unchanged when the io thread runs.
        Observable.just(database).subscribeOn(Schedulers.io()).subscribe(database -> deleteInDatabase(id, database));
    }

    private static void deleteInDatabase(final Long id, final AppDatabase database) { database.getOrderDao().deleteById(id); }

    public LiveData<List<CustomerVisitPlan>> getAll() {
        return database.getOrderDao().findAll();
    }
}
