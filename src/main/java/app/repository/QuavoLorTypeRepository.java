/*
 * Replaces and lists QuavoLorType rows. saveQuavoLorTypes maps a DTO list through
 * QuavoLorTypeMapper and hands it to the DAO's replaceAll on an RxJava io thread, returning before
 * the write runs. getQuavoLorTypes returns the DAO's LiveData, which emits again once the write
 * lands.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.QuavoLorType;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.QuavoLorTypeDTO;

import app.mapper.QuavoLorTypeMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class QuavoLorTypeRepository {
    private static QuavoLorTypeRepository instance;
    private final AppDatabase db;
    private QuavoLorTypeRepository(AppDatabase appDatabase) {
        this.db = appDatabase;
    }
    /**
     * The first call's database is kept, and later arguments are ignored.
     */
    public static QuavoLorTypeRepository getInstance(final AppDatabase database) {
        if (instance == null) synchronized (QuavoLorTypeRepository.class) {
            if (instance == null) {
                instance = new QuavoLorTypeRepository(database);
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void saveQuavoLorTypes(final List<QuavoLorTypeDTO> objList) {
        // No Disposable is kept and the method returns void, so the caller cannot wait for the
        // replace or see whether it failed.
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> {
                    insertQuavoLorTypes(objList, appDatabase);
                });
    }

    public LiveData<List<QuavoLorType>> getQuavoLorTypes() {
        return db.getQuavoLorTypeDao().getAll();
    }

    private static void insertQuavoLorTypes(List<QuavoLorTypeDTO> objList, AppDatabase appDatabase) {
        // Maps the whole DTO list to QuavoLorType rows and stores them with one insert call.
        List<QuavoLorType> dbList = QuavoLorTypeMapper.toQuavoLorTypeList(objList);
        appDatabase.getQuavoLorTypeDao().replaceAll(dbList);
    }
}
