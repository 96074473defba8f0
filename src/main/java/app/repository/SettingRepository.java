/*
 * Inserts, deletes by id and lists Lookup rows, which live in the table behind the database's
 * QuavoLorDao. Writes go through Observable.just(db) on an RxJava io thread and return before they
 * run. getSettings returns the DAO's LiveData, so observers see each change after it commits.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.Lookup;

import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class SettingRepository {
    private static SettingRepository instance;
    private final AppDatabase db;

    private SettingRepository(AppDatabase database) {
        db = database;
    }

    /**
     * The first call's database is kept and later arguments are ignored.
     */
    public static SettingRepository getInstance(final AppDatabase database) {
        if (instance == null) synchronized (SettingRepository.class) {
            if (instance == null) {
                instance = new SettingRepository(database);
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void deleteSettingById(Long objId) {
        // No Disposable is kept. Each call subscribes on its own, so this code does not order a
        // delete against a save.
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> removeSettingById(objId, appDatabase));
    }

    public LiveData<List<Lookup>> getSettings() {
        return db.getQuavoLorDao().getAll();
    }

    @SuppressLint("CheckResult")
    public void saveSetting(final Lookup obj) {
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> insertSettingEntity(obj, appDatabase));
    }

    /**
     * Both static helpers take the database handed down the stream, not the instance field.
     */
    private static void removeSettingById(Long objId, AppDatabase database) {
        database.getQuavoLorDao().deleteById(objId);
    }

    private static void insertSettingEntity(final Lookup obj, AppDatabase database) {
        database.getQuavoLorDao().insert(obj);
    }
}
