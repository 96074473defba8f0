/*
 * Inserts and deletes single TripRecord rows through getDoctorVisitDao and lists them via getAll
 * as LiveData. Each write is wrapped in Observable.just(database) on the io scheduler, so it runs
 * after the method returns and any failure is not reported back to the caller. One instance,
 * holding the first database given, is shared.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.TripRecord;

import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class TypeRepository {

    private static TypeRepository instance = null;

    private final AppDatabase database;

    private TypeRepository(final AppDatabase database) {
        this.database = database;
    }

    /**
     * Only the first call's database is kept.
     */
    public static TypeRepository getInstance(final AppDatabase database) {
        if (instance == null) {
            synchronized (TypeRepository.class) {
                if (instance == null) {
                    instance = new TypeRepository(database);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void insert(final TripRecord record) {
        Observable.just(database).subscribeOn(Schedulers.io()).subscribe(database -> insertInDatabase(record, database));
    }

    private static void insertInDatabase(final TripRecord record, final AppDatabase database) {
        database.getDoctorVisitDao().insert(record);
    }

    @SuppressLint("CheckResult")
    public void delete(final Long id) {
        // Scheduled like insert; two writes issued back to back may run on different io threads.
        Observable.just(database).subscribeOn(Schedulers.io()).subscribe(database -> deleteInDatabase(id, database));
    }

    private static void deleteInDatabase(final Long id, final AppDatabase database) { database.getDoctorVisitDao().deleteById(id); }

    public LiveData<List<TripRecord>> getAll() {
        return database.getDoctorVisitDao().getAll();
    }
}
