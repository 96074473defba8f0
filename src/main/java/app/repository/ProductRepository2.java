/*
 * Inserts, deletes by id and lists DmsOrder rows through the database's DmsOrder DAO. Each write
 * is scheduled with Observable.just(db) on an RxJava io thread and returns at once. getProducts
 * returns the DAO's LiveData, so observers see changes once they are committed. The static helpers
 * take the database from the stream rather than from the field.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.DmsOrder;

import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ProductRepository2 {
    private static ProductRepository2 instance;
    private final AppDatabase db;
    private ProductRepository2(AppDatabase database) {
        db = database;
    }
    /**
     * The first call's database is kept and later arguments are ignored. Creation is guarded by
     * the class's own monitor, as in the other repositories.
     */
    public static ProductRepository2 getInstance(final AppDatabase database) {
        if (instance == null) synchronized (ProductRepository2.class) {
            if (instance == null) {
                instance = new ProductRepository2(database);
            }
        }
        return instance;
    }
    @SuppressLint("CheckResult")
    public void deleteProductById(Long objId) {
        // Each call subscribes separately on the io scheduler, so this code puts no order between
        // a delete and a save issued after it.
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> removeProductById(objId, appDatabase));
    }
    /**
     * The DAO's LiveData is returned as is and emits again after each committed insert or delete.
     */
    public LiveData<List<DmsOrder>> getProducts() {
        return db.getDmsOrderDao().getAll();
    }
    @SuppressLint("CheckResult")
    public void saveProduct(final DmsOrder obj) {
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> insertProductEntity(obj, appDatabase));
    }
    private static void removeProductById(Long objId, AppDatabase database) {
        database.getDmsOrderDao().deleteById(objId);
    }
    private static void insertProductEntity(final DmsOrder obj, AppDatabase database) {
        database.getDmsOrderDao().insert(obj);
    }
}
