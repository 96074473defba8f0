/*
 * Stores the product lines taken from ProductBrandDTO lists. Only those lines are written here,
 * not the brands. There is no read method; the only entry point is replaceAll, which runs the
 * write on an io thread and returns before it finishes.
 */
package app.repository;

import android.annotation.SuppressLint;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ProductBrandDTO;

import app.mapper.BrandProductLineMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ProductBrandRepository {

    private static ProductBrandRepository instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private ProductBrandRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static ProductBrandRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls return it and ignore the database
        // argument.
        if (instance == null) {
            synchronized (ProductBrandRepository.class) {
                if (instance == null) {
                    instance = new ProductBrandRepository(database);
                }
            }
        }
        return instance;
    }

    private static void writeAllInDb(List<ProductBrandDTO> items, AppDatabase db) {
        // Extracts product lines from every DTO into one list and passes it to a single insert
        // call. No delete step is issued here.
        db.getProductBrandProductLineDao().insert(BrandProductLineMapper.extractAllProductLines(items));
    }

    /**
     * Returns immediately, and no signal reports whether the insert succeeded.
     */
    @SuppressLint("CheckResult")
    public void replaceAll(List<ProductBrandDTO> dtos) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeAllInDb(dtos,db));
    }

}
