/*
 * Reads market rows (ShipmentRecord) as LiveData, either all of them, filtered by region and user
 * id, or filtered by a parent id. It writes them on an RxJava io thread. One save stores a ready
 * row; the other maps a MarketDTO list through MarketMapper and inserts the result in one call.
 * Writes are not awaited, so a read made just after a save may not include it yet.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ShipmentRecord;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.MarketDTO;

import app.mapper.MarketMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class MarketRepository {
    private static MarketRepository instance;
    private final AppDatabase db;

    private MarketRepository(AppDatabase appDatabase) {
        this.db = appDatabase;
    }

    /**
     * The first call's database is kept, and later arguments are ignored.
     */
    public static MarketRepository getInstance(final AppDatabase database) {
        if (instance == null) synchronized (MarketRepository.class) {
            if (instance == null) {
                instance = new MarketRepository(database);
            }
        }
        return instance;
    }

    public LiveData<List<ShipmentRecord>> getMarkets() {
        return db.getMarketDao().getAll();
    }

    public LiveData<List<ShipmentRecord>> getMarketsByFilter(final Integer regionId, final Long bdUserId) {
        return db.getMarketDao().getByRankAndParent(regionId, bdUserId);
    }

    public LiveData<List<ShipmentRecord>> getMarketsByParent(final Long parentId) {
        // The DAO takes the parent id as a string, so 42 becomes "42". A null parent is sent as an
        // empty string, so the DAO never receives null here.
        return db.getMarketDao().getByAllMarketId(parentId == null ? "" : parentId.toString());
    }

    @SuppressLint("CheckResult")
    public void saveMarket(final ShipmentRecord obj) {
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> insertMarketEntity(obj, appDatabase));
    }

    @SuppressLint("CheckResult")
    public void saveMarkets(final List<MarketDTO> objList) {
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> insertMarketEntities(objList, appDatabase));
    }

    private static void insertMarketEntity(final ShipmentRecord obj, AppDatabase database) {
        database.getMarketDao().insert(obj);
    }

    /**
     * Mapping runs inside the subscription, so it happens on the io thread before the single
     * insertAll.
     */
    private static void insertMarketEntities(final List<MarketDTO> objList, AppDatabase database) {
        List<ShipmentRecord> objList2 = MarketMapper.toModelList(objList);
        database.getMarketDao().insertAll(objList2);
    }
}
