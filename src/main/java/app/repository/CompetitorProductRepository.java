/*
 * Stores and reads competitor product rows, typed as RouteAssignment, through the competitor
 * product DAO. Single records go in by insert or replace, and DTO lists go through
 * CompetitorProductMapper. Each write is queued on the RxJava io scheduler, so the caller returns
 * before it lands. Reads return DAO LiveData: full rows, CustomerProfile summaries, or summaries
 * limited to given ids. Because writes are asynchronous, a read taken right after a save may not
 * yet show it.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.CustomerProfile;
import app.distribution.RouteAssignment;
import app.mapper.CompetitorProductMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.CompetitorProductDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for {@link RouteAssignment}
 */

public class CompetitorProductRepository {
    private static CompetitorProductRepository instance;
    private final AppDatabase database;

    private CompetitorProductRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Builds the shared instance once under the class lock. Every later call returns it and
     * ignores the database passed in.
     */
    public static CompetitorProductRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (CompetitorProductRepository.class) {
                if(instance == null) {
                    instance = new CompetitorProductRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertCompetitorProduct(RouteAssignment competitorProduct, AppDatabase database) {
        database.getCompetitorProductDao().insert(competitorProduct);
    }

    /**
     * Updates go to the DAO's replace call, while saveCompetitorProduct goes through insert. How
     * each treats a row already stored is decided by the DAO.
     */
    private static void updateCompetitorProductInDatabase(RouteAssignment competitorProduct, AppDatabase database) {
        database.getCompetitorProductDao().replace(competitorProduct);
    }

    private static void insertCompetitorProducts(List<CompetitorProductDTO> competitorProducts
            , AppDatabase database) {
        database.getCompetitorProductDao().insertAll(CompetitorProductMapper.toCompetitorProductList(competitorProducts));
    }

    @SuppressLint("CheckResult")
    public void saveCompetitorProduct(RouteAssignment competitorProduct) {
        // The DAO call runs on the io scheduler, and a failure there is not reported back to the
        // caller.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(competitorProductDatabaseBuilder -> {
                    insertCompetitorProduct(competitorProduct, competitorProductDatabaseBuilder);
                });
    }

    public LiveData<List<RouteAssignment>> getCompetitorProducts() {
        return database.getCompetitorProductDao().getAll();
    }

    public LiveData<List<CustomerProfile>> getCompetitorProductViews() {
        return database.getCompetitorProductDao().getSummaries();
    }

    /**
     * The id list is passed to the DAO unchanged. An empty list is not special-cased here.
     */
    public LiveData<List<CustomerProfile>> getCompetitorProductViewsByIds(List<Long> brandIds) {
        return database.getCompetitorProductDao().getSummariesByIds(brandIds);
    }

    @SuppressLint("CheckResult")
    public void updateCompetitorProduct(final RouteAssignment model) {
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(dbBuilder -> updateCompetitorProductInDatabase(model, dbBuilder));
    }

    @SuppressLint("CheckResult")
    public void saveCompetitorProducts(final List<CompetitorProductDTO> competitorProducts) {
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(dbBuilder -> insertCompetitorProducts(competitorProducts, dbBuilder));
    }
}
