/*
 * Turns site DTOs into site product line rows with SiteProductLineMapper. A list save goes through
 * insertAll, and a single-site update replaces the rows under one owner id. Both run on the RxJava
 * io scheduler and return before the write. No read method is offered here.
 */
package app.repository;

import android.annotation.SuppressLint;

import app.mapper.SiteProductLineMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SiteDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for site details
 */

public class SiteDetailRepository {
    private final AppDatabase database;
    private static SiteDetailRepository instance;

    private SiteDetailRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Stores the database from the first call only. Later arguments are ignored.
     */
    public static SiteDetailRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (SiteDetailRepository.class) {
                if(instance == null) {
                    instance = new SiteDetailRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * Writes SiteProductLineMapper rows from the same SiteDTOs that SiteRepository maps into site
     * market rows.
     */
    private static void insertSiteDetails(List<SiteDTO> dtoList, AppDatabase database) {
        database.getSiteProductLineDao().insertAll(SiteProductLineMapper.fromSites(dtoList));
    }

    @SuppressLint("CheckResult")
    public void saveSiteDetails(List<SiteDTO> dtoList) {
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> insertSiteDetails(dtoList, db));
    }

    private static void updateSiteDetailInDatabase(Long id, SiteDTO dto, AppDatabase database) {
        // Maps one DTO with fromSite, where the list path uses fromSites. The id argument, not a
        // field of dto, picks the owner whose rows are replaced.
        database.getSiteProductLineDao().replaceByOwnerId(id, SiteProductLineMapper.fromSite(dto));
    }


    @SuppressLint("CheckResult")
    public void updateSiteDetail(Long id, SiteDTO dto) {
        // No result or error reaches the caller, which returns before the replace runs.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(dbBuilder -> updateSiteDetailInDatabase(id, dto, dbBuilder));
    }
}
