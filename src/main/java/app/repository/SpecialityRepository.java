/*
 * Lists ReviewRecord rows as LiveData and stores speciality DTOs after mapping them through
 * SpecialityMapper. The mapping and the single insertAll both run on an RxJava io thread, and
 * saveSpecialities returns before either starts.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ReviewRecord;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SpecialityDTO;

import app.mapper.SpecialityMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class SpecialityRepository {

    private static SpecialityRepository instance;
    private final AppDatabase db;
    private SpecialityRepository(AppDatabase db) { this.db = db; }

    /**
     * The first call's database is kept, and later arguments are ignored.
     */
    public static SpecialityRepository getInstance(final AppDatabase database) {
        if (instance == null) { synchronized (SpecialityRepository.class) {
            if (instance == null) {
                instance = new SpecialityRepository(database); }}}
        return instance;
    }

    public LiveData<List<ReviewRecord>> getSpecialities() {
        return db.getSpecialityDao().getAll();
    }

    //region SPECIALITY
    @SuppressLint("CheckResult")
    public void saveSpecialities(final List<SpecialityDTO> objList) {
        // Wrapping the database lets subscribeOn move the work to the io scheduler. The caller
        // gets no handle to wait on or cancel.
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> {
                    insertSpecialityEntities(objList, appDatabase); });
    }

    private static void insertSpecialityEntities(List<SpecialityDTO> objList, AppDatabase appDatabase) {
        List<ReviewRecord> entities = SpecialityMapper.toModelList(objList);
        appDatabase.getSpecialityDao().insertAll(entities);
    }
    //endregion
}
