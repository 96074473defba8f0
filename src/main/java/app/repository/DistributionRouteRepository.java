/*
 * Maps route DTOs into ChemistAddress rows and inserts them, and reads the routes for one parent
 * id as LiveData. The insert runs on an io thread after saveRoutes returns. An observer of
 * getRoutesById therefore sees new rows only once the DAO's LiveData emits again.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ChemistAddress;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DistributionRouteDTO;

import app.mapper.DistributionRouteMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Holds one shared instance. Saves go through the Observable chain, while reads return the DAO's LiveData
 * directly.
 */
public class DistributionRouteRepository {

    private static DistributionRouteRepository instance;
    private final AppDatabase db;

    private DistributionRouteRepository(AppDatabase db) {
        this.db = db;
    }

    /**
     * The first database passed in is the one every later caller shares, and later arguments are
     * ignored.
     */
    public static DistributionRouteRepository getInstance(final AppDatabase database) {
        if (instance == null) synchronized (DistributionRouteRepository.class) {
            if (instance == null) {
                instance = new DistributionRouteRepository(database);
            }
        }
        return instance;
    }

    public LiveData<List<ChemistAddress>> getRoutesById(final Long parentId) {
        return db.getDistributionRouteDao().findByTorbeViaId(parentId);
    }

    @SuppressLint("CheckResult")
    public void saveRoutes(final List<DistributionRouteDTO> objList) {
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> {
                    insertRoutes(objList, appDatabase);
                });
    }

    /**
     * The whole list is mapped first and then stored with a single insertAll. Because this runs
     * inside the subscription, the mapping also happens on the io thread.
     */
    private static void insertRoutes(List<DistributionRouteDTO> objList, AppDatabase appDatabase) {
        List<ChemistAddress> routes = DistributionRouteMapper.toDistributionRouteList(objList);
        appDatabase.getDistributionRouteDao().insertAll(routes);
    }
}
