/*
 * Keeps the stored expense types and exposes them as LiveData of ToggleRecord. replaceAll sends
 * the same DTO list to two tables: its own type table through ExpenseTypeMapper, and the
 * expense-field table through ExpenseTypeRepository.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ToggleRecord;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ExpenseTypeDTO;

import app.mapper.ExpenseTypeMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ExpenseRepository {
    private static ExpenseRepository instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private ExpenseRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static ExpenseRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (ExpenseRepository.class) {
                if (instance == null) {
                    instance = new ExpenseRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * DTOs become entities via ExpenseTypeMapper. The whole list then goes to the DAO's replaceAll
     * in one call.
     */
    private static void writeAllInDb(List<ExpenseTypeDTO> items, AppDatabase db) {
        db.getExpenseTypeDao().replaceAll(ExpenseTypeMapper.toEntityList(items));
    }

    public LiveData<List<ToggleRecord>> observeAll()
    { return database.getExpenseTypeDao().getAll(); }

    @SuppressLint("CheckResult")
    public void replaceAll(List<ExpenseTypeDTO> dtos) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeAllInDb(dtos,db));
        // Starts the field write as a separate background job. Both writes are scheduled before
        // this method returns, and nothing orders this one after the type write above.
        ExpenseTypeRepository.getInstance(database).replaceAll(dtos);
    }

}
