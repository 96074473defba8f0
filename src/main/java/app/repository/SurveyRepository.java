/*
 * Keeps AuditEntry rows in the sla-market DAO. It can insert one entry, replace a parent entry
 * together with a list of child ids, or clear the table, each on an io thread. observeAll exposes
 * every row as LiveData.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.AuditEntry;

import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class SurveyRepository {

    private static SurveyRepository instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private SurveyRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static SurveyRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls return it and ignore the database
        // passed in.
        if (instance == null) {
            synchronized (SurveyRepository.class) {
                if (instance == null) {
                    instance = new SurveyRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertInDb(AuditEntry entry, AppDatabase database) {
        database.getSlaMarketDao().insert(entry);
    }

    private static void replaceListInDb(
            AuditEntry parent, List<Long> children, AppDatabase database) {
        // The parent and its child ids go to replaceWithIds in one DAO call, so the replacement is
        // a single write from here.
        database.getSlaMarketDao().replaceWithIds(parent, children);
    }

    private static void clearInDb(AppDatabase database) {
        // Deletes every row through deleteAll; no filter is applied.
        database.getSlaMarketDao().deleteAll();
    }

    public LiveData<List<AuditEntry>> observeAll() {
        return database.getSlaMarketDao().observeAll();
    }

    @SuppressLint("CheckResult")
    public void insert(AuditEntry item) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> insertInDb(item,db));
    }

    /**
     * The children are passed as ids only, not as entries, and reach the DAO unchanged.
     */
    @SuppressLint("CheckResult")
    public void replaceList(AuditEntry parent, List<Long> children) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> replaceListInDb(parent,children,db));
    }

    /**
     * Each write here is subscribed separately on the io scheduler, which may run them on
     * different threads. An insert scheduled just before clear is therefore not guaranteed to land
     * before it.
     */
    @SuppressLint("CheckResult")
    public void clear() {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> clearInDb(db));
    }
}
