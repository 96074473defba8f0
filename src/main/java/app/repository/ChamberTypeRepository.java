/*
 * Keeps chamber type rows in the local database. DTO lists go through ChamberTypeMapper and are
 * written by the chamber type DAO on a background thread, and reads hand back the DAO's LiveData
 * list. A single static instance holds the database passed on first use.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.TagRecord;
import app.mapper.ChamberTypeMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChamberTypeDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for chamber type model
 */

public class ChamberTypeRepository {
    private static ChamberTypeRepository instance;
    private final AppDatabase database;

    private ChamberTypeRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Later calls return the first instance and ignore their database argument.
     */
    public static ChamberTypeRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (ChamberTypeRepository.class) {
                if (instance == null) {
                    instance = new ChamberTypeRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertChamberTypes(List<ChamberTypeDTO> prescriberTypeDTOList, AppDatabase database) {
        database.getChamberTypeDao().insertAll(ChamberTypeMapper.toModelList(prescriberTypeDTOList));
    }

    /**
     * CheckResult is suppressed for the Disposable that subscribe returns. That Disposable is
     * dropped, so nothing here can cancel the queued write.
     */
    @SuppressLint("CheckResult")
    public void saveChamberTypes(List<ChamberTypeDTO> prescriberTypeDTOList) {
        // Returns at once. The insert runs on the RxJava io scheduler, and its outcome never
        // reaches the caller.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> {insertChamberTypes(prescriberTypeDTOList, db);});
    }

    public LiveData<List<TagRecord>> getChamberTypes() {
        return database.getChamberTypeDao().getAll();
    }

}
