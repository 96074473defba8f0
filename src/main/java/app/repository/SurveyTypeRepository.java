/*
 * Mirrors SurveyTypeDTO lists into the survey-type table as TorbeViaRef rows via SurveyTypeMapper,
 * and exposes them as LiveData. replaceAll writes on an io thread and returns immediately.
 * observeAll re-emits once the table has been rewritten.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.TorbeViaRef;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SurveyTypeDTO;

import app.mapper.SurveyTypeMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class SurveyTypeRepository {

    private static SurveyTypeRepository instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private SurveyTypeRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static SurveyTypeRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls return it whatever database they
        // pass.
        if (instance == null) {
            synchronized (SurveyTypeRepository.class) {
                if (instance == null) {
                    instance = new SurveyTypeRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * Maps DTOs, then replaces the table with them; rows absent from the list are deleted.
     */
    private static void writeAllInDb(List<SurveyTypeDTO> items, AppDatabase db) {
        db.getSurveyTypeDao().replaceAll(SurveyTypeMapper.toEntityList(items));
    }

    /**
     * Reads every row through getAll. Observers receive the replaced list after the background
     * write completes.
     */
    public LiveData<List<TorbeViaRef>> observeAll() {
        return database.getSurveyTypeDao().getAll();
    }

    /**
     * Fire-and-forget: the caller gets no completion or error callback and must rely on
     * observeAll.
     */
    @SuppressLint("CheckResult")
    public void replaceAll(List<SurveyTypeDTO> dtos) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeAllInDb(dtos,db));
    }

}
