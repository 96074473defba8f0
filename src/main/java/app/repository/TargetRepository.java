/*
 * Inserts and deletes ProductCatalogItem rows one at a time through the prescription DAO, and
 * exposes all of them as LiveData. insert and deleteById each schedule their write on an io thread
 * and return before it runs. observeAll re-emits after each write lands.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ProductCatalogItem;

import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class TargetRepository {
    private static TargetRepository instance; // Singleton instance
    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private TargetRepository(AppDatabase database) {
        this.database = database;
    }

    public static TargetRepository getInstance(AppDatabase database) {
        // The outer check skips the lock once an instance exists. The inner check, under the class
        // lock, stops racing threads from building two. Later calls ignore the database.
        if (instance == null) { synchronized (TargetRepository.class) { if (instance == null) {
            instance = new TargetRepository(database);
        }
        }
        }
        return instance;
    }

    private static void insertInDb(ProductCatalogItem productCatalogItem, AppDatabase db) {
        // Passes one item to the DAO's insert. Conflict handling, if any, belongs to that method.
        db.getPrescriptionDao().insert(productCatalogItem);
    }

    private static void deleteByIdInDb(Long id, AppDatabase db) {
        // Only the id is passed to the DAO's deleteById, so the caller needs no loaded item to
        // delete one.
        db.getPrescriptionDao().deleteById(id);
    }

    public LiveData<List<ProductCatalogItem>> observeAll() {
        return database.getPrescriptionDao().getAll();
    }

    @SuppressLint("CheckResult")
    public void insert(ProductCatalogItem item) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> insertInDb(item,db));
    }

    /**
     * Returns before the delete runs. Separate io subscriptions may run on different threads, so
     * an insert and delete issued together have no guaranteed order.
     */
    @SuppressLint("CheckResult")
    public void deleteById(Long id) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> deleteByIdInDb(id,db));
    }
}
