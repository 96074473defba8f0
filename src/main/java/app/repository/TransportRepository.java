/*
 * Refreshes transport rows from DTOs through TransportMapper on a background thread. It reads them
 * back as RegionRef LiveData.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.RegionRef;
import app.mapper.TransportMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.TransportDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for transport model
 */

public class TransportRepository {
    private static TransportRepository instance;
    private final AppDatabase database;

    private TransportRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Later calls return the first instance without looking at their database argument.
     */
    public static TransportRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (TransportRepository.class) {
                if(instance == null) {
                    instance = new TransportRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertTransports(List<TransportDTO> transports
            , AppDatabase databaseBuilder) {
        // Writes through replaceAll, as ContactTypeRepository does, rather than insertAll. The DAO
        // decides how stored rows are treated.
        databaseBuilder.getTransportDao().replaceAll(TransportMapper.toModelList(transports));
    }

    @SuppressLint("CheckResult")
    public void saveTransports(List<TransportDTO> transports) {
        // The write is queued on the RxJava io scheduler. The method returns before the write and
        // reports no failure.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe((databaseBuilder) -> {insertTransports(transports, databaseBuilder);});
    }

    public LiveData<List<RegionRef>> getTransports() {
        return database.getTransportDao().getAll();
    }
}
