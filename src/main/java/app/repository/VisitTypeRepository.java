package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ChildItem;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.VisitTypeDTO;

import app.mapper.VisitTypeFieldMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Stores and reads ChildItem field rows for visit types. saveVisitTypes flattens the fields of all
 * DTOs through VisitTypeFieldMapper and passes them to the field DAO's replace on an io thread.
 * getVisitTypesById observes the fields under one parent id. VisitRepository.saveVisits also calls
 * saveVisitTypes with its own DTO list.
 */
public class VisitTypeRepository {

    private static VisitTypeRepository instance;
    private final AppDatabase db;

    private VisitTypeRepository(AppDatabase db) {
        this.db = db;
    }

    /**
     * The first call's database is kept. If VisitRepository triggered creation first, it is that
     * call's database that is used.
     */
    public static VisitTypeRepository getInstance(final AppDatabase database) {
        if (instance == null) synchronized (VisitTypeRepository.class) {
            if (instance == null) {
                instance = new VisitTypeRepository(database);
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void saveVisitTypes(final List<VisitTypeDTO> objList) {
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> {
                    insertVisitTypeEntities(objList, appDatabase);
                });
    }

    public LiveData<List<ChildItem>> getVisitTypesById(Long parentId) {
        return db.getVisitTypeFieldDao().getAll(parentId);
    }

    /**
     * The fields of every DTO in the list go to a single replace call, not one call per visit
     * type.
     */
    private static void insertVisitTypeEntities(List<VisitTypeDTO> objList, AppDatabase appDatabase) {
        List<ChildItem> fieldList = VisitTypeFieldMapper.extractAllFields(objList);
        appDatabase.getVisitTypeFieldDao().replace(fieldList);
    }
}
