/*
 * Flattens price list DTOs into ItemDiscount rows with PriceItemMapper and stores them on a
 * background thread. It reads them back as LiveData, either by price list id or by a time value.
 * ProductPriceListSyncRepository forwards its saves here.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ItemDiscount;
import app.mapper.PriceItemMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ProductPriceListDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for product price list items
 */

public class ProductPriceListRepository {
    private static ProductPriceListRepository instance;
    private final AppDatabase database;

    private ProductPriceListRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * The first call's database is the only one kept.
     */
    public static ProductPriceListRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (ProductPriceListRepository.class) {
                if(instance == null) {
                    instance = new ProductPriceListRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertProductPriceLists(List<ProductPriceListDTO> priceLists
            , AppDatabase database) {
        database.getProductPriceListProductDao().insertAll(PriceItemMapper.toPriceItemList(priceLists));
    }

    @SuppressLint("CheckResult")
    public void saveProductPriceLists(List<ProductPriceListDTO> priceLists) {
        // Returns before the insert runs on the RxJava io scheduler, and passes back no result or
        // error.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> {insertProductPriceLists(priceLists, db);});
    }

    public LiveData<List<ItemDiscount>> getProductPriceLists(Long productPriceListId) {
        // The price list id goes to the DAO's getByChemist query as given.
        return database.getProductPriceListProductDao().getByChemist(productPriceListId);
    }

    public LiveData<List<ItemDiscount>> getProductPriceListsByDate(Long currentTime) {
        // The time value goes to the DAO's getByMarket query, which decides how it is compared.
        return database.getProductPriceListProductDao().getByMarket(currentTime);
    }
}
