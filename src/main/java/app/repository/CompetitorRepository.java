/*
 * Saves competitor DTO lists through CompetitorMapper into the competitor DAO on a background
 * thread. It exposes the stored rows, typed as Salesperson, as LiveData.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.Salesperson;
import app.mapper.CompetitorMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.CompetitorDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for competitor model
 */

public class CompetitorRepository {
    private static CompetitorRepository instance;
    private final AppDatabase database;

    private CompetitorRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * The first call fixes the database. Later calls get the same instance whatever argument they
     * pass.
     */
    public static CompetitorRepository getInstance(AppDatabase database) {
        if (instance == null) {
            // locks on VisitRepository's class monitor, not this class
            synchronized (VisitRepository.class) {
                if(instance == null) {
                    instance = new CompetitorRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * Maps the whole list in one pass and hands it to the DAO's insertAll in a single call.
     */
    private static void insertCompetitors(List<CompetitorDTO> operationDTOList, AppDatabase database) {
        database.getCompetitorDao().insertAll(CompetitorMapper.toCompetitorList(operationDTOList));
    }

    @SuppressLint("CheckResult")
    public void saveCompetitors(List<CompetitorDTO> operationDTOList) {
        // The write is queued on the RxJava io scheduler, and the method returns before the rows
        // are written.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> {insertCompetitors(operationDTOList, db);});
    }

    public LiveData<List<Salesperson>> getCompetitors() {
        return database.getCompetitorDao().getAll();
    }
}
