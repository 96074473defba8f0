/*
 * Saves SolteTor DTO lists through SolteTorMapper into its DAO on a background thread. It returns
 * the stored rows, typed as CustomerRef, as LiveData.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.CustomerRef;
import app.mapper.SolteTorMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SolteTorDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for tour purpose model
 */

public class SolteTorRepository {
    private static SolteTorRepository instance;

    private final AppDatabase database;

    private SolteTorRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * The first caller's database is kept, and later callers get the same instance.
     */
    public static SolteTorRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (SolteTorRepository.class) {
                if(instance == null) {
                    instance = new SolteTorRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertTourPurposes(List<SolteTorDTO> tourPurposes
            , AppDatabase databaseBuilder) {
        // Writes the whole mapped list in a single insertAll call.
        databaseBuilder.getSolteTorDao().insertAll(SolteTorMapper.toModelList(tourPurposes));
    }

    @SuppressLint("CheckResult")
    public void saveTourPurposes(List<SolteTorDTO> tourPurposes) {
        // Returns before the insert runs on the RxJava io scheduler, with no result or error
        // passed back.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe((databaseBuilder) -> {insertTourPurposes(tourPurposes,databaseBuilder);});
    }

    /**
     * This read is not tied to saveTourPurposes, so a call right after a save can see the table
     * before that insert lands.
     */
    public LiveData<List<CustomerRef>> getTourPurposes() {
        return database.getSolteTorDao().getAll();
    }
}
