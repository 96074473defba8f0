/*
 * Writes tour type DTO lists through TourTypeMapper into the tour type DAO off the calling thread.
 * It reads all rows back as WarehouseRef LiveData.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.WarehouseRef;
import app.mapper.TourTypeMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.TourTypeDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for tour type model
 */

public class TourTypeRepository {
    private static TourTypeRepository instance;
    private final AppDatabase database;

    private TourTypeRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Only the database from the first call is used. Later arguments are ignored.
     */
    public static TourTypeRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (TourTypeRepository.class) {
                if(instance == null) {
                    instance = new TourTypeRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertTourTypes(List<TourTypeDTO> tourTypes
            , AppDatabase databaseBuilder) {
        // Inserts the whole mapped list in a single insertAll call.
        databaseBuilder.getTourTypeDao().insertAll(TourTypeMapper.toModelList(tourTypes));
    }

    @SuppressLint("CheckResult")
    public void saveTourTypes(List<TourTypeDTO> tourTypes) {
        // Runs on the RxJava io scheduler. The caller returns at once and is not told if the
        // insert fails.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe((databaseBuilder) -> {insertTourTypes(tourTypes,databaseBuilder);});
    }

    public LiveData<List<WarehouseRef>> getTourTypes() {
        return database.getTourTypeDao().getAll();
    }
}
