/*
 * Refreshes site owner type rows from DTOs through SiteOwnerTypeMapper on a background thread. It
 * exposes them as AccountRecord LiveData.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.AccountRecord;
import app.mapper.SiteOwnerTypeMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SiteOwnerTypeDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for site owner type model
 */

public class SiteOwnerTypeRepository {
    private static SiteOwnerTypeRepository instance;
    private final AppDatabase database;

    private SiteOwnerTypeRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * The first call's database is kept, and every later call returns that instance.
     */
    public static SiteOwnerTypeRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (SiteOwnerTypeRepository.class) {
                if (instance == null) {
                    instance = new SiteOwnerTypeRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertSiteOwnerTypes(List<SiteOwnerTypeDTO> divisionDTOList, AppDatabase database) {
        // Writes through replaceAll rather than insertAll, so the DAO decides how rows already
        // stored are treated.
        database.getSiteOwnerTypeDao().replaceAll(SiteOwnerTypeMapper.toModelList(divisionDTOList));
    }

    @SuppressLint("CheckResult")
    public void saveSiteOwnerTypes(List<SiteOwnerTypeDTO> divisionDTOList) {
        // The write is queued on the RxJava io scheduler. The caller returns before the rows
        // change and gets no failure report.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> {insertSiteOwnerTypes(divisionDTOList, db);});
    }

    public LiveData<List<AccountRecord>> getSiteOwnerTypes() {
        return database.getSiteOwnerTypeDao().getAll();
    }
}
