/*
 * Maps site DTOs into site market rows with SiteMarketMapper and writes them on the RxJava io
 * scheduler. A list is written through insert, and a single site through mayReplace.
 * SiteDetailRepository maps the same DTO type into product line rows. This class has no reads.
 */
package app.repository;

import android.annotation.SuppressLint;

import app.mapper.SiteMarketMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SiteDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for sites
 */

public class SiteRepository {
    private final AppDatabase database;
    private static SiteRepository instance;

    private SiteRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Later calls ignore their database argument and return the first instance.
     */
    public static SiteRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (SiteRepository.class) {
                if(instance == null) {
                    instance = new SiteRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertSites(List<SiteDTO> dtoList, AppDatabase database) {
        // The whole mapped list goes to the DAO's insert in one call.
        database.getSiteMarketDao().insert(SiteMarketMapper.toSiteMarketModelList(dtoList));
    }

    @SuppressLint("CheckResult")
    public void saveSites(List<SiteDTO> dtoList) {
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> insertSites(dtoList, db));
    }

    private static void updateSiteInDatabase(Long id, SiteDTO dto, AppDatabase database) {
        // The id argument picks the site. Whether any rows change is decided by the DAO's
        // mayReplace.
        database.getSiteMarketDao().mayReplace(id, SiteMarketMapper.toSiteMarketModels(dto));
    }


    @SuppressLint("CheckResult")
    public void updateSite(Long id, SiteDTO dto) {
        // Returns at once, and the caller is not told when or whether the rows changed.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(dbBuilder -> updateSiteInDatabase(id, dto, dbBuilder));
    }
}
