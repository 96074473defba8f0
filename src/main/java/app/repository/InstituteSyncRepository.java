/*
 * Keeps institute rows, typed as OrderRecord, and reads them back by id or as a whole list through
 * LiveData. Each save or update writes the institute table through InstituteMapper on the RxJava
 * io scheduler. It then hands the same DTOs to InstituteRepository, which fills the institute
 * market table. The two writes are queued separately, so neither waits for the other and the order
 * in which they finish is not fixed.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.OrderRecord;
import app.mapper.InstituteMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.InstituteDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for {@link OrderRecord}
 */

public class InstituteSyncRepository {
    private static InstituteSyncRepository instance;
    private final AppDatabase database;

    private InstituteSyncRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * The database given on the first call is kept. Later calls only return that instance.
     */
    public static InstituteSyncRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (InstituteSyncRepository.class) {
                if(instance == null) {
                    instance = new InstituteSyncRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertInstitutes(List<InstituteDTO> institutes
            , AppDatabase database) {
        // Writes the whole mapped list with replaceAll, where InstituteRepository uses insertAll
        // for the same DTOs.
        database.getInstituteDao().replaceAll(InstituteMapper.toModelList(institutes));
    }

    /**
     * Returns once both writes are queued. The InstituteRepository call is made on the calling
     * thread and queues its own background task.
     */
    @SuppressLint("CheckResult")
    public void saveInstitutes(List<InstituteDTO> institutes) {
        /**
         * Save order records
         */
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe((databaseBuilder) -> {insertInstitutes(institutes,databaseBuilder);});
        /**
         * Save Institutes...
         */
        InstituteRepository.getInstance(database).saveInstitutes(institutes);
    }

    private static void updateInstituteInDatabase(InstituteDTO dto, AppDatabase database) {
        database.getInstituteDao().replaceById(dto.getId(), InstituteMapper.toModel(dto));
    }

    public LiveData<OrderRecord> getInstitute(Long insId) {
        return database.getInstituteDao().getByIdLive(insId);
    }

    public LiveData<List<OrderRecord>> getInstitutes() {
        return database.getInstituteDao().getAllLive();
    }

    /**
     * Both the OrderRecord write and the InstituteRepository update key on dto.getId(), so the DTO
     * must carry its id.
     */
    @SuppressLint("CheckResult")
    public void updateInstitute(InstituteDTO dto) {
        /**
         * Update Order Record
         */
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(dbBuilder -> updateInstituteInDatabase(dto, dbBuilder));
        /**
         * Update Institutes...
         */
        InstituteRepository.getInstance(database).updateInstitute(dto.getId(), dto);
    }

}
