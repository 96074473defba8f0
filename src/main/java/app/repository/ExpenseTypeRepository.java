/*
 * Stores the fields attached to expense types, built from ExpenseTypeDTO lists by
 * ExpenseInfoFieldMapper, and serves them per parent id as LiveData of FlaggedRecord.
 * ExpenseRepository.replaceAll calls replaceAll here with the same DTOs it uses for the type
 * table.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.FlaggedRecord;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ExpenseTypeDTO;

import app.mapper.ExpenseInfoFieldMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ExpenseTypeRepository {

    private static ExpenseTypeRepository instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private ExpenseTypeRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static ExpenseTypeRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls, including the one from
        // ExpenseRepository, return it and ignore the database argument.
        if (instance == null) {
            synchronized (ExpenseTypeRepository.class) {
                if (instance == null) {
                    instance = new ExpenseTypeRepository(database);
                }
            }
        }
        return instance;
    }

    private static void writeAllInDb(List<ExpenseTypeDTO> items, AppDatabase db) {
        // Passes the mapped field list to the DAO's insertAll in one call. This write uses
        // insertAll rather than a replace method.
        db.getExpenseFieldDao().insertAll(ExpenseInfoFieldMapper.toEntityList(items));
    }

    /**
     * The id selects the parent whose fields are observed. The LiveData re-emits when that DAO
     * query's rows change.
     */
    public LiveData<List<FlaggedRecord>> observeByParentId(Long id)
    { return database.getExpenseFieldDao().getByParentId(id); }

    /**
     * Returns before the write starts, with no completion or error signal.
     */
    @SuppressLint("CheckResult")
    public void replaceAll(List<ExpenseTypeDTO> dtos) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeAllInDb(dtos,db));
    }

}
