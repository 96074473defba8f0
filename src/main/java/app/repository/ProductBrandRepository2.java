/*
 * Stores product brand DTOs as TorbeViaFlag rows and reads them back as LiveData, either all
 * brands or only those the DAO's getCommercial query returns. Each save also passes the same DTO
 * list to ProductBrandRepository's replaceAll, so one call reaches both repositories.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.TorbeViaFlag;
import app.mapper.ProductBrandMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ProductBrandDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for product brands
 */

public class ProductBrandRepository2 {
    private static ProductBrandRepository2 instance;
    private final AppDatabase database;

    private ProductBrandRepository2(AppDatabase database) {
        this.database = database;
    }

    /**
     * Later calls return the first instance and ignore the database passed.
     */
    public static ProductBrandRepository2 getInstance(
            AppDatabase database) {
        if (instance == null) {
            synchronized (ProductBrandRepository2.class) {
                if (instance == null) {
                    instance = new ProductBrandRepository2(database);
                }
            }
        }
        return instance;
    }

    public LiveData<List<TorbeViaFlag>> getBrands() {
        return database.getProductBrandDao().getAll();
    }

    public LiveData<List<TorbeViaFlag>> getActiveBrands() {
        return database.getProductBrandDao().getCommercial();
    }

    private static void  insertBrands(
            List<ProductBrandDTO> brands
            , AppDatabase database
    ) {
        database.getProductBrandDao().insertAll( ProductBrandMapper.toProductBrandModelList(brands));
    }


    @SuppressLint("CheckResult")
    public void saveBrands(final List<ProductBrandDTO> brands) {
        // The mapped insert is queued on the RxJava io scheduler, and the next line runs without
        // waiting for it.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe((databaseBuilder) -> insertBrands(brands,databaseBuilder));
        // Called on the caller's thread with the DTO list itself, not the mapped models.
        ProductBrandRepository.getInstance(database).replaceAll(brands);
    }




}
