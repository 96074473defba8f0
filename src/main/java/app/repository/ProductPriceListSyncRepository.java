/*
 * Writes price list rows with PriceListMapper and the DAO's replace on the RxJava io scheduler. It
 * then passes the same DTOs to ProductPriceListRepository for the item rows. It offers no reads.
 */
package app.repository;

import android.annotation.SuppressLint;

import app.mapper.PriceListMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ProductPriceListDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for {@link ProductPriceListDTO}
 */
public class ProductPriceListSyncRepository {
    private static ProductPriceListSyncRepository instance;
    private final AppDatabase database;

    private ProductPriceListSyncRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Later calls return the instance from the first call and ignore their database argument.
     */
    public static ProductPriceListSyncRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (ProductPriceListSyncRepository.class) {
                if (instance == null) {
                    instance = new ProductPriceListSyncRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertProductPriceLists(List<ProductPriceListDTO> priceLists
            , AppDatabase database) {
        // The whole mapped list goes to a single replace call rather than to insertAll.
        database.getProductPriceListDao().replace(PriceListMapper.toPriceLists(priceLists));
    }

    /**
     * The two writes are queued separately and can finish in either order. The method returns
     * before either is done.
     */
    @SuppressLint("CheckResult")
    public void saveProductPriceLists(List<ProductPriceListDTO> priceLists) {
        /**
         * Saves product price lists
         */
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> {insertProductPriceLists(priceLists, db);});
        /**
         * Save product price list items
         */
        ProductPriceListRepository.getInstance(database).saveProductPriceLists(priceLists);
    }
}
