/*
 * Maps institute DTOs into institute market rows with InstituteMarketMapper. It reads them back as
 * SensorRecord LiveData, either by institute id or by site id. Bulk saves use insertAll, while
 * updateInstitute replaces every market row held for one institute id. Both writes run on the
 * RxJava io scheduler and finish after the caller returns. InstituteSyncRepository forwards its
 * saves and updates here as well.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.SensorRecord;
import app.mapper.InstituteMarketMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.InstituteDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for institute markets
 */

public class InstituteRepository {
    private final AppDatabase database;
    private static InstituteRepository instance;

    private InstituteRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Holds whichever database the first call supplied. Later arguments are ignored.
     */
    public static InstituteRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (InstituteRepository.class) {
                if(instance == null) {
                    instance = new InstituteRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertInstitutes(List<InstituteDTO> dtoList, AppDatabase database) {
        database.getInstituteMarketDao().insertAll(InstituteMarketMapper.toInstituteMarketList(dtoList));
    }

    @SuppressLint("CheckResult")
    public void saveInstitutes(List<InstituteDTO> dtoList) {
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> insertInstitutes(dtoList, db));
    }

    private static void updateInstituteInDatabase(Long id, InstituteDTO dto, AppDatabase database) {
        // The id argument chooses which institute's rows are replaced. The mapped rows come from
        // dto alone.
        database.getInstituteMarketDao().replaceByInstitute(id, InstituteMarketMapper.toInstituteMarkets(dto));
    }

    public LiveData<List<SensorRecord>> getInstitute(Long id) {
        return database.getInstituteMarketDao().getMarketsByInstitute(id);
    }

    /**
     * Filters by site id rather than institute id, through the DAO's WithMarkets query.
     */
    public LiveData<List<SensorRecord>> getInstitutes(Long siteId) {
        return database.getInstituteMarketDao().getInstituteMarketsWithMarkets(siteId);
    }

    @SuppressLint("CheckResult")
    public void updateInstitute(Long id, InstituteDTO dto) {
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(dbBuilder -> updateInstituteInDatabase(id, dto, dbBuilder));
    }
}
